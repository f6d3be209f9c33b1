/*
 * Lists each source that hosts can be imported from as a data object of one sealed class, so a
 * when over them needs no else branch.
 */
package com.server.auditor.ssh.client.models

/** The sources hosts can be imported from. */
sealed class ImportOptionType {
    data object AWS : ImportOptionType()
    data object CSV : ImportOptionType()
    data object DigitalOcean : ImportOptionType()
    data object MobaXTerm : ImportOptionType()
    data object PuTTY : ImportOptionType()
    data object SecureCRT : ImportOptionType()
    data object SshConfig : ImportOptionType()
}
