/*
 * Runs a single biometric prompt described by the launching intent and reports one outcome to
 * whichever bridge holds the matching request id. onCreate reads the extras, binds and prepares a
 * BiometricSession, then startAuthentication checks availability and sends prompt type 1 to the
 * encrypt path and type 2 to the decrypt path. Encrypt generates a key pair after authentication,
 * wraps the private key with the cipher passed to the prompt and stores it per user, while decrypt
 * unwraps that stored key and passes it to the session. Failures converge on finishWithError,
 * which notifies the bridges and finishes the activity.
 */
package com.dalveren.tob.acc.biometric.ui

import android.app.Activity
import android.app.KeyguardManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.dalveren.tob.acc.AppServices
import com.dalveren.tob.acc.biometric.BiometricCrypto
import com.dalveren.tob.acc.biometric.BiometricKeyHelper
import com.dalveren.tob.acc.biometric.BiometricSupport
import com.dalveren.tob.acc.biometric.KeyStoreSecret
import com.dalveren.tob.acc.bridge.module.biometric.BiometricBridge
import com.dalveren.tob.acc.bridge.module.biometric.FingerprintBridge
import javax.crypto.Cipher

class BiometricPromptActivity : AppCompatActivity() {
    private var userId: Long = 0
    private var entryPoint = 0
    /**
     * 1 selects the encrypt path and 2 the decrypt path; any other value passes the availability
     * check but starts neither prompt.
     */
    private var promptType = 1
    /**
     * Compared against the in-flight bridge requests in finishWithResult; onCreate replaces the -1
     * default with the extra, or an empty string when it is absent.
     */
    private var requestId = "-1"
    private var tocNonce: String = ""
    /**
     * Selects the authenticator kind; only 0 and 1 have not-enrolled codes and prompt strings, so
     * other values finish with -10000 or get empty strings.
     */
    private var authType = -1
    private val session = BiometricSession()
    /**
     * Retries whatever the enroll screen returns; passing false means a second missing enrollment
     * finishes with the not-enrolled code instead of reopening the screen.
     */
    private val enrollLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startAuthentication(false)
        }
    /**
     * After the device-credential screen, RESULT_OK restarts the prompt with enrollment disabled;
     * any other result finishes as a lockout, mapped to -10007.
     */
    private val passcodeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                startAuthentication(false)
            } else {
                finishWithError(toErrorCode(BiometricPrompt.ERROR_LOCKOUT))
            }
        }

    /**
     * Extras are read before the session is prepared and authentication starts, since both use
     * userId and authType; passing true allows one trip to the enroll screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        promptType = intent.getIntExtra(KEY_INPUT_PROMPT_TYPE, 1)
        requestId = intent.getStringExtra(KEY_INPUT_REQUEST_ID) ?: ""
        userId = intent.getLongExtra(KEY_INPUT_USER_ID, 0)
        entryPoint = intent.getIntExtra(KEY_ENTRY_POINT, 0)
        tocNonce = intent.getStringExtra(KEY_TOC_NONCE) ?: ""
        authType = intent.getIntExtra(KEY_AUTH_TYPE, -1)

        session.bind(this)
        session.prepare(userId)

        startAuthentication(true)
    }

    // Auth type 1 never reports an invalidated key.
    @RequiresApi(Build.VERSION_CODES.M)
    private fun isKeyInvalidated(): Boolean {
        if (authType == 1) {
            return false
        }
        // Returns false when verifyKey completes; on a throw the return inside onFailure exits the
        // method with true only for KeyPermanentlyInvalidatedException, so isFailure is reached
        // only after success.
        return runCatching {
            BiometricCrypto.verifyKey(userId, authType)
        }.onFailure { error ->
            return error is KeyPermanentlyInvalidatedException
        }.isFailure
    }

    private fun startAuthentication(launchEnroll: Boolean) {
        // Only BIOMETRIC_SUCCESS starts a prompt, and only on API 23 or higher because both crypto
        // paths require it; statuses other than none-enrolled finish with -10000.
        when (val status = BiometricSupport.canAuthenticate(this, authType)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (promptType == 1) {
                        startEncrypt()
                    } else if (promptType == 2) {
                        startDecrypt()
                    }
                } else {
                    finishWithError(-10000)
                }
            }

            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // For example authType 1 with nothing enrolled yields -6, and authType 0 yields
                // -1.
                val errorCodeNotEnrolled = when (authType) {
                    0 -> -1
                    1 -> -6
                    else -> {
                        finishWithError(-10000)
                        return
                    }
                }

                AppServices.logger()?.log(message = "no biometrics type $authType enrolled - creating intent")

                // On the retry from enrollLauncher launchEnroll is false, so a user who left the
                // enroll screen without enrolling ends here.
                if (!launchEnroll) {
                    finishWithError(errorCodeNotEnrolled)
                    return
                }

                // ACTION_BIOMETRIC_ENROLL exists from API 30, so older devices finish with the
                // not-enrolled code.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val enroll = Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                        putExtra(
                            Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                            BiometricSupport.allowedAuthenticators(authType)
                        )
                    }

                    // If no activity handles the enroll intent, the request finishes rather than
                    // leaving this screen open.
                    try {
                        enrollLauncher.launch(enroll)
                    } catch (_: ActivityNotFoundException) {
                        finishWithError(errorCodeNotEnrolled)
                    }
                } else {
                    finishWithError(errorCodeNotEnrolled)
                }
            }

            else -> {
                AppServices.logger()?.log(message = "unknown canAuthenticate failure in activity - $status")
                finishWithError(-10000)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun startEncrypt() {
        // A null cipher means no prompt is shown and the request ends with -10001.
        val cipher = BiometricCrypto.cipherForEncrypt()
        AppServices.logger()?.log(message = "starting biometric encrypt with cipher null ${cipher == null}")
        if (cipher == null) {
            finishWithError(-10001)
            return
        }

        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // Cancel and negative button end the request directly; other errors try the
                // passcode fallback, which only lockout errors open.
                if (errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                    errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
                ) {
                    finishWithError(toErrorCode(errorCode))
                    return
                }

                val launchedFallback = launchPasscodeFallback(errorCode)
                if (!launchedFallback) {
                    finishWithError(toErrorCode(errorCode))
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                val crypto = result.cryptoObject
                if (crypto == null || crypto.cipher == null) {
                    AppServices.logger()?.log(message = "cryptoobject or cipher null in encrypt success callback")
                    finishWithError(-10000)
                    return
                }

                // A fresh key pair is generated on each successful encrypt; its private key is
                // wrapped with the cipher so the decrypt path can recover it after a later prompt.
                val keyPair = BiometricKeyHelper.generateKeyPair()
                if (keyPair == null) {
                    AppServices.logger()?.log(message = "keypair in encrypt is null")
                    finishWithError(-10000)
                    return
                }

                val publicKey = BiometricKeyHelper.encodePublic(keyPair)
                val privateKey = BiometricKeyHelper.encodePrivate(keyPair)
                val wrapper = BiometricCrypto.createWrapper(privateKey, cipher)
                if (wrapper == null) {
                    finishWithError(-10001)
                    return
                }

                // Public key and wrapper are both stored under userId, and startDecrypt later
                // reads the wrapper back through findWrapper.
                KeyStoreSecret.storePublicKey(userId, publicKey)
                BiometricCrypto.saveWrapper(userId, wrapper)

                // auth type 0 also creates the secret key used to detect biometric changes
                if (authType == 0) {
                    val verifyException = runCatching {
                        BiometricCrypto.verifyKey(userId, authType)
                    }.exceptionOrNull()
                    if (verifyException != null) {
                        AppServices.logger()?.log(
                            message = "detect changes secret key creation failed - ${verifyException.stackTraceToString()}"
                        )
                        finishWithError(-10000)
                        return
                    }
                }

                // The session receives the raw private key and the session form of the public key;
                // no finish call follows here in this method.
                session.encrypt(
                    privatePem = privateKey,
                    publicKeyModulus = BiometricKeyHelper.wrapForSession(publicKey),
                    entryPoint = entryPoint,
                    tocNonce = tocNonce,
                    userId = userId,
                    authType = authType,
                )
            }
        }

        // Prompt text comes from the app's biometric settings, with empty strings where settings
        // are absent; the false argument is passed unchanged to buildPromptInfo.
        val (title, subtitle) = getPromptStrings(authType)
        val info = BiometricSupport.buildPromptInfo(
            title,
            AppServices.biometric().settings()?.description() ?: "",
            subtitle,
            false,
            AppServices.biometric().settings()?.negativeButton() ?: "",
            authType,
        )
        authenticate(info, cipher, callback)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun startDecrypt() {
        // Without a wrapper saved by an earlier encrypt for this user, decrypt finishes with -3
        // before any prompt is shown.
        val wrapper = BiometricCrypto.findWrapper(userId)
        AppServices.logger()?.log(
            message = "starting biometric decrypt with privateCiphertextWrapper null ${wrapper == null}"
        )
        if (wrapper == null) {
            finishWithError(-3)
            return
        }

        // The cipher is built from the IV stored in the same wrapper whose ciphertext is decrypted
        // after authentication.
        val cipher = BiometricCrypto.cipherForDecrypt(wrapper.iv)
        if (cipher == null) {
            AppServices.logger()?.log(message = "biometric decrypt - cipher null true")
            finishWithError(-10002)
            return
        }

        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                if (errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                    errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
                ) {
                    finishWithError(toErrorCode(errorCode))
                    return
                }

                val launchedFallback = launchPasscodeFallback(errorCode)
                if (!launchedFallback) {
                    finishWithError(toErrorCode(errorCode))
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                val crypto = result.cryptoObject
                if (crypto == null || crypto.cipher == null) {
                    finishWithError(-10000)
                    return
                }

                // A null or empty plaintext finishes with -10002, the same code used when the
                // decrypt cipher is missing.
                val decrypted = BiometricCrypto.decryptString(wrapper.ciphertext, cipher)
                if (decrypted.isNullOrEmpty()) {
                    finishWithError(-10002)
                    return
                }

                // isKeyInvalidated is evaluated only after a successful authentication; for
                // authType 1 it is always false.
                session.decrypt(
                    privatePem = decrypted,
                    invalidate = isKeyInvalidated(),
                    userId = userId,
                )
            }
        }

        val (title, subtitle) = getPromptStrings(authType)
        val info = BiometricSupport.buildPromptInfo(
            title,
            AppServices.biometric().settings()?.description() ?: "",
            subtitle,
            false,
            AppServices.biometric().settings()?.negativeButton() ?: "",
            authType,
        )
        authenticate(info, cipher, callback)
    }

    private fun authenticate(
        promptInfo: BiometricPrompt.PromptInfo,
        cipher: Cipher,
        callback: BiometricPrompt.AuthenticationCallback,
    ) {
        // Any exception while showing the prompt ends the request with -10000 instead of
        // propagating.
        runCatching {
            BiometricSupport.authenticateWith(this, promptInfo, cipher, callback)
        }.onFailure {
            finishWithError(-10000)
        }
    }

    private fun launchPasscodeFallback(errorCode: Int): Boolean {
        // Only ERROR_LOCKOUT and ERROR_LOCKOUT_PERMANENT open device-credential confirmation; a
        // false return makes the caller finish with the mapped error code.
        if (errorCode != BiometricPrompt.ERROR_LOCKOUT && errorCode != BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
            return false
        }

        AppServices.logger()?.log(message = "biometrics locked out - creating intent for passcode fallback")
        val manager = getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager ?: return false
        val confirm = manager.createConfirmDeviceCredentialIntent(
            AppServices.biometric().settings()?.passcodeTitle() ?: "",
            AppServices.biometric().settings()?.passcodeDescription() ?: "",
        )
        // createConfirmDeviceCredentialIntent returns null when no secure lock screen is set, so
        // the caller then finishes with the lockout code.
        if (confirm != null) {
            passcodeLauncher.launch(confirm)
            return true
        }
        return false
    }

    private fun toErrorCode(errorCode: Int): Int {
        // For example a user cancel and a system cancel both become -10010, while a permanent
        // lockout becomes -10009.
        return when (errorCode) {
            BiometricPrompt.ERROR_USER_CANCELED -> {
                -10010
            }

            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                -10013
            }

            BiometricPrompt.ERROR_CANCELED -> {
                -10010
            }

            BiometricPrompt.ERROR_LOCKOUT -> {
                -10007
            }

            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                -10009
            }

            else -> {
                -10000
            }
        }
    }

    fun finishWithError(errorCode: Int) {
        finishWithResult(PromptResult.ErrorResult(errorCode))
    }

    fun finishWithToken(token: String?) {
        finishWithResult(PromptResult.TokenResult(token))
    }

    /**
     * Both bridges are checked independently, and only a holder whose current request id equals
     * this activity's requestId gets a callback; with no match the activity still finishes
     * silently.
     */
    private fun finishWithResult(result: PromptResult) {
        // route result to biometric bridge if a matching request is in-flight
        BiometricBridge.callbackHolder.let { holder ->
            val currentRequest = holder.request
            // A holder request with a null id never matches, even when requestId is an empty
            // string.
            if (currentRequest?.requestId != null && requestId == currentRequest.requestId) {
                when (result) {
                    is PromptResult.TokenResult -> holder.callback?.invoke(result.toCryptoResult())
                    is PromptResult.ErrorResult -> holder.callback?.invoke(result.toCryptoToken(result.errorCode))
                }
            }
        }

        // route result to fingerprint bridge if a matching request is in-flight
        FingerprintBridge.callbackHolder.let { holder ->
            val currentRequest = holder.request
            if (currentRequest?.requestId != null && requestId == currentRequest.requestId) {
                when (result) {
                    is PromptResult.TokenResult -> holder.callback?.invoke(
                        result.toFingerprintToken(result.token ?: ""),
                    )
                    is PromptResult.ErrorResult -> holder.callback?.invoke(result.toFingerprintResult(result.errorCode))
                }
            }
        }

        // finish runs whether or not any bridge was notified.
        finish()
    }

    /**
     * Unknown auth types get an empty title and subtitle.
     */
    private fun getPromptStrings(authType: Int): Pair<String, String> {
        val settings = AppServices.biometric().settings()

        return when (authType) {
            0 -> {
                (settings?.titleForType0() ?: "") to (settings?.subtitleForType0() ?: "")
            }
            1 -> {
                (settings?.titleForType1() ?: "") to (settings?.subtitleForType1() ?: "")
            }
            else -> {
                "" to ""
            }
        }
    }

    /**
     * code is 0 for token results and the error code otherwise; the bridge converters set status 0
     * for success and 1 for errors.
     */
    private sealed class PromptResult(val code: Int) {
        class ErrorResult(val errorCode: Int) : PromptResult(errorCode)
        class TokenResult(val token: String?) : PromptResult(0)

        fun toCryptoResult(): BiometricBridge.CryptoResult {
            return BiometricBridge.CryptoResult(status = 0, code = code)
        }

        /**
         * The argument, not code, supplies the error value, though finishWithResult passes the
         * same errorCode into both.
         */
        fun toCryptoToken(token: Int): BiometricBridge.CryptoResult {
            return BiometricBridge.CryptoResult(status = 1, code = token)
        }

        /**
         * For example a TokenResult with a null token reaches FingerprintBridge as status 0, an
         * empty token and code 0.
         */
        fun toFingerprintToken(token: String): FingerprintBridge.FingerprintResult {
            return FingerprintBridge.FingerprintResult(status = 0, token = token, code = code)
        }

        fun toFingerprintResult(errorCode: Int): FingerprintBridge.FingerprintResult {
            return FingerprintBridge.FingerprintResult(status = 1, code = errorCode)
        }
    }

    companion object {
        /**
         * Intent extra keys read in onCreate; callers must put their values under these names.
         */
        private const val KEY_INPUT_PROMPT_TYPE = "KEY_INPUT_PROMPT_TYPE"
        private const val KEY_INPUT_REQUEST_ID = "KEY_INPUT_REQUEST_ID"
        private const val KEY_INPUT_USER_ID = "KEY_INPUT_USER_ID"
        private const val KEY_ENTRY_POINT = "KEY_ENTRY_POINT"
        private const val KEY_TOC_NONCE = "KEY_TOC_NONCE"
        private const val KEY_AUTH_TYPE = "KEY_AUTH_TYPE"
    }
}
