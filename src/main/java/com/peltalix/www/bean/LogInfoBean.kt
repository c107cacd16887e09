package com.peltalix.www.bean

import java.io.File

/**
 * A log file offered for upload.
 */
class LogInfoBean(
    val file: File? = null
)
