/*
 * Cleans a server certificate chain by handing it to the platform's X509TrustManagerExtensions,
 * which validates it for the hostname and returns the chain it built. Validation failures reach
 * callers as SSLPeerUnverifiedException, and two cleaners are equal when they hold the same trust
 * manager instance.
 */
package app.core

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * Uses [X509TrustManagerExtensions.checkServerTrusted] on Android to perform chain cleaning.
 */
class AndroidChainCleaner(
    private val trustManager: X509TrustManager,
    private val trustManagerExtensions: X509TrustManagerExtensions
) : TrustChainCleaner() {

  /**
   * Returns a cleaned chain for [chain].
   */
  @Throws(SSLPeerUnverifiedException::class)
  override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
    @Suppress("UNCHECKED_CAST") // checkServerTrusted needs an X509Certificate array.
    val certificates = (chain as List<X509Certificate>).toTypedArray()
    try {
      return trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
    } catch (e: CertificateException) {
      // Rewrapping keeps the original message and cause, so callers handle one exception type.
      val sslPeerUnverifiedException = SSLPeerUnverifiedException(e.message)
      sslPeerUnverifiedException.initCause(e)
      throw sslPeerUnverifiedException
    }
  }

  /**
   * Equality ignores trustManagerExtensions and compares the trust manager by reference.
   */
  override fun equals(other: Any?): Boolean {
    return other is AndroidChainCleaner &&
        other.trustManager === trustManager
  }

  override fun hashCode(): Int {
    // identityHashCode agrees with the === test in equals, so equal cleaners share a hash.
    return System.identityHashCode(trustManager)
  }
}
