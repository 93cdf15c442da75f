/*
 * Single-method interface mapping one X509 certificate to another, usable as a lambda.
 */
package app.core

import java.security.cert.X509Certificate

fun interface CertificateChainCleaner {
    fun clean(cert: X509Certificate): X509Certificate
}
