package com.ralrevel.common_eval_sdk.file

/** File helpers of uploads. */
object FileHelper {
    /** An id for the file at [path]: the same path always gives the same id. */
    fun getFileId(path: String): Long = path.hashCode().toLong() and 0xffffffffL
}
