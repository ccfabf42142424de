package com.dalveren.tob.acc.biometric

/** A secret encrypted with the biometric keystore key, with the IV needed to decrypt it. */
class CiphertextWrapper(val ciphertext: ByteArray, val iv: ByteArray)
