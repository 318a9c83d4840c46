package billingresult

import com.android.billingclient.api.BillingResult
import logging.AppLogger

/** The result's response code; a failure is logged under [operation], and a success too when [verbose]. */
fun BillingResult.logResponseCode(operation: String, verbose: Boolean): Int {
    if (responseCode != 0) {
        AppLogger.error("$operation failed: code=$responseCode $debugMessage")
    } else if (verbose) {
        AppLogger.d("$operation succeeded")
    }
    return responseCode
}
