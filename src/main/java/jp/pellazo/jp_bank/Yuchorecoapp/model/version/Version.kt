/*
 * Parses a dotted numeric version string into a list of integer parts, using the default text when
 * the string fails the pattern. It then orders versions part by part. Equality compares only the
 * parsed part lists.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.version

data class Version(
    val version: String,
    val default: String = "1"
) : Comparable<Version> {

    /**
     * Computed once at construction. For example, "2.10.3" becomes [2, 10, 3], and "abc" falls
     * back to the default, giving [1].
     */
    private val versions: List<Int> = checkPattern(version, default)
        .split(Regex("\\."))
        .map(String::toInt)

    companion object {
        // バージョン形式に合わない場合はデフォルト値を使う
        private fun checkPattern(version: String, default: String): String {
            if (version.matches(Regex("\\d+(\\.\\d+)+"))) return version
            // A bare number such as "7" or "10" is accepted as well.
            if (version.matches(Regex("\\d+"))) return version
            return default
        }
    }

    override fun compareTo(other: Version): Int {
        val v1 = this.versions
        val v2 = other.versions

        // 通常の処理
        var index = 0
        val maxSize = Math.max(v1.size, v2.size)
        var value1: Int
        var value2: Int
        // A missing part counts as 0, so "1.2" compares equal to "1.2.0". Parts compare as
        // integers, so "1.10" sorts after "1.9".
        while (index in 0..maxSize) {
            value1 = if (index in v1.indices) v1[index] else 0
            value2 = if (index in v2.indices) v2[index] else 0
            if (value1 < value2) return -1
            if (value1 > value2) return 1
            index += 1
        }
        return 0
    }

    // Java の equals() と hashCode() に相当する設定
    override fun equals(other: Any?): Boolean = versions == (other as? Version)?.versions

    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + default.hashCode()
        result = 31 * result + versions.hashCode()
        return result
    }
}
