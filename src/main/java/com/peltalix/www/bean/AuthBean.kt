package com.peltalix.www.bean

/**
 * Real-name and bank-card records of the user. Audit status 0 is pending, 1 passed, 2 refused
 * (with the reason); null means nothing was submitted.
 */
class AuthBean(
    var userId: String? = null,
    var idCard: String? = null,
    var idCardAuditStatus: Int? = null,
    var idCardAuditStatusName: String? = null,
    var idCardAuditReason: String? = null,
    var bankCard: String? = null,
    var bankCardAuditStatus: Int? = null,
    var bankCardAuditStatusName: String? = null,
    var bankCardAuditReason: String? = null
)
