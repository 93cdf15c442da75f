package app.core

import java.net.InetAddress
import java.net.UnknownHostException

class SystemDnsResolver : DnsResolver {

    /**
     * Returns every address the system resolver finds for the hostname.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            InetAddress.getAllByName(hostname).toList()
        } catch (exception: NullPointerException) {
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname")
                .apply { initCause(exception) }
        }
    }
}
