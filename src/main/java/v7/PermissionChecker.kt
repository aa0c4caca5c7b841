package v7

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.bribeza.go.network.exception.NeedPermission

/**
 * Checks the Bluetooth-connect permission that call audio needs (Android 12 and later);
 * check() throws NeedPermission naming it when it is not granted.
 */
class PermissionChecker private constructor(private val context: Context) {

    fun check() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
            != PackageManager.PERMISSION_GRANTED
        ) {
            throw NeedPermission(Manifest.permission.BLUETOOTH_CONNECT)
        }
    }

    companion object {
        fun create(context: Context): PermissionChecker = PermissionChecker(context)
    }
}
