/*
 * Shows a digit string as a yen amount, so "1234567" displays as "￥1,234,567" while the stored
 * text stays unchanged, and maps caret positions between the two forms.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.min

class AmountVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val stringBuilder = StringBuilder(text)
        // 3桁ごとにカンマを挿入
        for (index in (text.length - 3) downTo 1 step 3) {
            // Inserts from right to left so that the lower indexes stay valid; for length 7 the
            // loop visits 4 then 1, and three or fewer digits get no comma.
            stringBuilder.insert(index, ',')
        }

        if(text.isNotEmpty()) {
            stringBuilder.insert(0,"￥")
        }

        val mappingText = stringBuilder.toString()

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                if (text.isNotEmpty() && offset == 0) return 0
                // Counts the commas before the offset and adds one for the yen sign: for "1234",
                // offset 2 gives 2 + 1 - 0 + 1 = 4, which is just after "12" in "￥1,234".
                return (offset + (text.length - 1) / 3 - (text.length - 1 - offset) / 3) + min(text.length,1)
            }

            override fun transformedToOriginal(offset: Int): Int {
                if (text.isNotEmpty() && offset == 0) return 0
                return offset - (text.length - 1) / 3 + (mappingText.length - offset) / 4 - min(text.length,1)
            }
        }
        return TransformedText(AnnotatedString(mappingText), offsetMapping)
    }
}
