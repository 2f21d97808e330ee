/*
 * Owns the app's on-device storage. Two Armadillo-encrypted preference files are opened lazily:
 * one holds the user's own values, the other holds records by kind and key plus a random AES key.
 * That key is made on first use, then reused to seal single values with AES-GCM. The output of
 * encryptData is Base64 of the 12-byte IV followed by the ciphertext and its 16-byte tag. Records
 * are stored as the JSON given, and every reader returns null or a default when nothing is stored.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Base64
import at.favre.lib.armadillo.Armadillo
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Singleton
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessageForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReviewForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.GuidanceForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.HolidayForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.ProhibitedDomainForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.SettingUrlsForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.TermsOfServiceForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.model.reviewdialog.ReviewForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.UserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl.SettingUrlInfoForPreference

/**
 * Encrypted local storage: values for the session DataStore are sealed with AES-GCM (the key name
 * is bound in as associated data), and the user's preferences and the stored remote-config records
 * are kept in encrypted shared preferences.
 */
@Singleton
class EncryptionUtils @Inject constructor(
    @ApplicationContext private val context: Context
) {
    // The user's own values; deleteSharedPrefs clears this file only.
    private val userPrefs: SharedPreferences by lazy { securePrefs(USER_PREFS) }

    // Records stored by key (remote-config copies, reviews) and the content key.
    private val dataPrefs: SharedPreferences by lazy { securePrefs(DATA_PREFS) }

    /**
     * One generator serves both the content key and every IV.
     */
    private val random = SecureRandom()

    // Keyed to this app on this device (package name and ANDROID_ID).
    private fun securePrefs(name: String): SharedPreferences =
        Armadillo.create(context, name)
            .encryptionFingerprint(
                (context.packageName + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
                    .toByteArray()
            )
            .build()

    /**
     * Created on the first encrypt or decrypt. It is written with commit, not apply, so the key is
     * on disk before any value sealed under it leaves this class. If the key is lost, every
     * earlier value fails to decrypt.
     */
    private val contentKey: SecretKeySpec by lazy {
        val stored = dataPrefs.getString(CONTENT_KEY, null)
        val bytes = if (stored != null) {
            // Decoded with the same NO_WRAP flag it was stored with.
            Base64.decode(stored, Base64.NO_WRAP)
        } else {
            // 32 bytes give an AES-256 key.
            ByteArray(32).also {
                random.nextBytes(it)
                dataPrefs.edit().putString(CONTENT_KEY, Base64.encodeToString(it, Base64.NO_WRAP)).commit()
            }
        }
        SecretKeySpec(bytes, "AES")
    }

    /**
     * An empty value stays empty, so an unset field reads back as unset.
     */
    fun encryptData(key: String, value: String): String {
        if (value.isEmpty()) return value
        // Uses a fresh IV on every call, so sealing the same value twice gives different outputs,
        // and GCM never sees one IV reused under this key.
        val iv = ByteArray(IV_LENGTH).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, contentKey, GCMParameterSpec(TAG_BITS, iv))
        // Binding the key name means a value copied under another key name fails its tag check on
        // decrypt.
        cipher.updateAAD(key.toByteArray())
        // doFinal appends the 128-bit tag: a 5-byte value yields 21 bytes, 33 with the IV, which
        // makes 44 Base64 characters.
        val sealed = cipher.doFinal(value.toByteArray())
        return Base64.encodeToString(iv + sealed, Base64.NO_WRAP)
    }

    /**
     * Throws when the value was not sealed under this key name with this device's content key.
     */
    fun decryptData(key: String, value: String): String {
        if (value.isEmpty()) return value
        // Malformed Base64 throws here, before any decryption.
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The first IV_LENGTH bytes are the IV; input shorter than the IV plus the tag throws
        // instead of returning.
        cipher.init(Cipher.DECRYPT_MODE, contentKey, GCMParameterSpec(TAG_BITS, bytes, 0, IV_LENGTH))
        cipher.updateAAD(key.toByteArray())
        // doFinal throws if the tag does not match. The bytes are read back as UTF-8, matching the
        // default used by toByteArray.
        return String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH))
    }

    /**
     * Turns every failure above (bad Base64, short input, wrong key name, another content key)
     * into null.
     */
    fun decryptOrNull(key: String, value: String): String? =
        runCatching { decryptData(key, value) }.getOrNull()

    /** Null while no user is stored. */
    fun readUserBySharedPrefs(): UserForPreference? =
        userPrefs.getString(USER, null)
            ?.let { moshi.adapter(UserForPreference::class.java).fromJson(it) }

    /**
     * Stored as Moshi JSON; apply updates memory at once and writes to disk later.
     */
    fun writeUserToSharedPrefs(userForPreference: UserForPreference) {
        userPrefs.edit()
            .putString(USER, moshi.adapter(UserForPreference::class.java).toJson(userForPreference))
            .apply()
    }

    /**
     * Returns "" when nothing is stored, never null.
     */
    fun readNewMailBySharedPrefs(): String = userPrefs.getString(NEW_MAIL, "") ?: ""

    fun writeNewMailToSharedPrefs(newMail: String) {
        userPrefs.edit().putString(NEW_MAIL, newMail).apply()
    }

    /**
     * Returns 0 when nothing is stored.
     */
    fun readTwoFactorTimeBySharedPrefs(): Int = userPrefs.getInt(TWO_FACTOR_TIME, 0)

    fun writeTwoFactorTimeToSharedPrefs(time: Int) {
        userPrefs.edit().putInt(TWO_FACTOR_TIME, time).apply()
    }

    /**
     * The data file, with its content key and records, is left as it is, so values sealed earlier
     * stay readable.
     */
    fun deleteSharedPrefs() {
        userPrefs.edit().clear().apply()
    }

    /**
     * Record keys join kind and key with a dot: HOLIDAY with key "x" becomes "holiday.x". The dot
     * keeps record keys apart from CONTENT_KEY, which has none.
     */
    private fun read(kind: String, key: String): String? = dataPrefs.getString("$kind.$key", null)

    /**
     * Writing the same kind and key again replaces the earlier JSON, which is stored as given and
     * covered only by the file's own encryption.
     */
    private fun write(kind: String, key: String, json: String) {
        dataPrefs.edit().putString("$kind.$key", json).apply()
    }

    /**
     * Each reader rebuilds its record from the key asked for and the stored JSON, so the key in
     * the result always equals the argument.
     */
    fun readAppReviewDataStore(key: String): AppReviewForPreference? =
        read(APP_REVIEW, key)?.let { AppReviewForPreference(key, it) }

    fun writeAppReviewDataStore(appReviewForPreference: AppReviewForPreference) =
        write(APP_REVIEW, appReviewForPreference.key, appReviewForPreference.appReviewJson)

    fun readProhibitedDomains(key: String): ProhibitedDomainForPreference? =
        read(PROHIBITED_DOMAINS, key)?.let { ProhibitedDomainForPreference(key, it) }

    fun writeProhibitedDomains(prohibitedDomainForPreference: ProhibitedDomainForPreference) =
        write(PROHIBITED_DOMAINS, prohibitedDomainForPreference.key, prohibitedDomainForPreference.prohibitedDomainsJson)

    /**
     * Reviews are kept per hashed user id, under the REVIEW kind.
     */
    fun readReview(hashedUserId: String): ReviewForPreference? =
        read(REVIEW, hashedUserId)?.let { ReviewForPreference(hashedUserId, it) }

    fun writeReview(reviewForPreference: ReviewForPreference) =
        write(REVIEW, reviewForPreference.hashedKey, reviewForPreference.reviewJsonData)

    /**
     * Removing an entry that is absent does nothing.
     */
    fun deleteReview(hashedUserId: String) {
        dataPrefs.edit().remove("$REVIEW.$hashedUserId").apply()
    }

    fun readSettingUrlsDataStore(key: String): SettingUrlsForPreference? =
        read(SETTING_URLS, key)?.let { SettingUrlsForPreference(key, it) }

    fun writeSettingUrlsDataStore(settingUrlsForPreference: SettingUrlsForPreference) =
        write(SETTING_URLS, settingUrlsForPreference.key, settingUrlsForPreference.settingUrlsJsonData)

    fun readSettingUrlsInfoDataStore(key: String): SettingUrlInfoForPreference? =
        read(SETTING_URLS_INFO, key)?.let { SettingUrlInfoForPreference(key, it) }

    fun writeSettingUrlsInfoDataStore(settingUrlInfoForPreference: SettingUrlInfoForPreference) =
        write(SETTING_URLS_INFO, settingUrlInfoForPreference.key, settingUrlInfoForPreference.settingUrlInfoJsonData)

    fun readTermsOfServiceDataStore(key: String): TermsOfServiceForPreference? =
        read(TERMS_OF_SERVICE, key)?.let { TermsOfServiceForPreference(key, it) }

    /**
     * Stores the termsOfService field as the JSON.
     */
    fun writeTermsOfServiceDataStore(termsOfServiceForPreference: TermsOfServiceForPreference) =
        write(TERMS_OF_SERVICE, termsOfServiceForPreference.key, termsOfServiceForPreference.termsOfService)

    fun readGuidanceDataStore(key: String): GuidanceForPreference? =
        read(GUIDANCE, key)?.let { GuidanceForPreference(key, it) }

    fun writeGuidanceDataStore(guidanceForPreference: GuidanceForPreference) =
        write(GUIDANCE, guidanceForPreference.key, guidanceForPreference.guidanceJsonData)

    fun readHolidayDataStore(key: String): HolidayForPreference? =
        read(HOLIDAY, key)?.let { HolidayForPreference(key, it) }

    fun writeHolidayDataStore(holidayForPreference: HolidayForPreference) =
        write(HOLIDAY, holidayForPreference.key, holidayForPreference.holidayJsonData)

    fun readMaintenanceMessage(key: String): MaintenanceMessageForPreference? =
        read(MAINTENANCE_MESSAGE, key)?.let { MaintenanceMessageForPreference(key, it) }

    /**
     * Uses the same write as the other kinds, under MAINTENANCE_MESSAGE.
     */
    fun storeMaintenanceMessage(maintenanceMessageForPreference: MaintenanceMessageForPreference) =
        write(MAINTENANCE_MESSAGE, maintenanceMessageForPreference.key, maintenanceMessageForPreference.maintenanceMessageJsonData)

    /**
     * These strings are file names, preference keys and cipher settings already used on devices;
     * changing one makes earlier data unreadable or unfound.
     */
    companion object {
        private const val USER_PREFS = "user_prefs"
        private const val DATA_PREFS = "data_prefs"
        private const val CONTENT_KEY = "content_key"
        private const val USER = "user"
        private const val NEW_MAIL = "new_mail"
        private const val TWO_FACTOR_TIME = "two_factor_time"
        private const val APP_REVIEW = "app_review"
        private const val PROHIBITED_DOMAINS = "prohibited_domains"
        private const val REVIEW = "review"
        private const val SETTING_URLS = "setting_urls"
        private const val SETTING_URLS_INFO = "setting_urls_info"
        private const val TERMS_OF_SERVICE = "terms_of_service"
        private const val GUIDANCE = "guidance"
        private const val HOLIDAY = "holiday"
        private const val MAINTENANCE_MESSAGE = "maintenance_message"
        // Must match between encrypt and decrypt: GCM with no padding, a 12-byte IV and a 16-byte
        // tag.
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_LENGTH = 12
        private const val TAG_BITS = 128
    }
}
