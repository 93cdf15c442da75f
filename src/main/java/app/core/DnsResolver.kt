package app.core

import java.net.InetAddress
import java.net.UnknownHostException

interface DnsResolver {

    /**
     * Look up the addresses of the provided `hostname`.
     *
     * @param hostname Hostname
     * @return List of IP addresses
     * @throws UnknownHostException if the address lookups fail
     */
    @Throws(UnknownHostException::class)
    fun lookup(hostname: String): List<InetAddress>

    companion object {
        /** Default implementation. */
        @JvmField
        val DEFAULT: DnsResolver = SystemDnsResolver()
    }
}
