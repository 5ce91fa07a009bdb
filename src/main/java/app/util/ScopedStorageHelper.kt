/*
 * Works out which phone, contacts, overlay, system-settings and call-screening permissions or
 * roles the call screen activity holds, and mirrors each one onto a switch in the optional
 * binding. hasAllPermissions and updateUi read the same checks. updateUi also tells the listener
 * when everything is granted and closes the permission dialog. updateUi does nothing until
 * permissionDialog is assigned, binding is non-null and ready is true, so callers must set all
 * three first. The request methods only start system prompts, and their results come back through
 * the activity.
 */
package app.util

import android.Manifest
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.r0_2
import com.valledex.daltavia.R
import com.valledex.daltavia.ui.component.setcallscreen.CallScreenActivity
import com.valledex.daltavia.utils.AppPermissionsLifecycleObserver
import app.databinding.ToggleItemBinding
import androidx.core.content.ContextCompat
import listener.StateListener

class ScopedStorageHelper(
    @JvmField val activity: CallScreenActivity,
    private val lifecycle: Lifecycle,
    private val callback: StateListener
) {
    /**
     * While this is null, hasAllPermissions skips every switch update and updateUi returns at
     * once.
     */
    var binding: ToggleItemBinding? = null

    @JvmField var requestCode = 0
    /**
     * Must be assigned before updateUi can run, because updateUi checks isInitialized before it
     * uses or dismisses the dialog.
     */
    lateinit var permissionDialog: AlertDialog
    val lifecycleObserver = AppPermissionsLifecycleObserver(this)
    var ready = false
    /**
     * Set to true only inside updateUi, once every check passes, and never reset here.
     */
    @JvmField var permissionsGranted = false

    /**
     * Returns the combined permission result and, as a side effect, refreshes all six switches
     * whenever a binding is attached.
     */
    fun hasAllPermissions(): Boolean {

        val callPhone = isPermissionGranted(Manifest.permission.CALL_PHONE)
        val readContacts = isPermissionGranted(Manifest.permission.READ_CONTACTS)
        val readPhoneState = bindPhonePermission()

        // The call-screening role exists only from API 29 (Q), so older devices report false here.
        val isDefaultAndroid10: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roleManager =
                activity.getSystemService(Context.ROLE_SERVICE) as RoleManager
            roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
        } else {
            false
        }
        // Always computed, and used on every device for notifyAccessSwitch, but it counts toward
        // the result only below Q.
        val isDefaultAndroid9: Boolean = NotificationManagerCompat.getEnabledListenerPackages(
            activity
        ).contains(activity.getPackageName())
        // Example: on API 29 with the role held and no notification-listener access, this is true
        // and the notification switch still shows unselected.
        val isOtherDefault = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isDefaultAndroid10
        } else {
            isDefaultAndroid9
        }


        // Each switch is selected when its permission is held and disabled at the same time, so a
        // granted item cannot be tapped again.
        binding?.apply {
            readPhoneStateSwitch.apply {
                isSelected = readPhoneState
                isEnabled = !readPhoneState
            }
            lockScreenSwitch.apply {
                isSelected = canDrawOverlays(activity)
                isEnabled = !canDrawOverlays(activity)
            }
            contactStorageSwitch.apply {
                isSelected = readContacts
                isEnabled = !readContacts
            }
            callScreenSwitch.apply {
                isSelected = isDefaultAndroid10
                isEnabled = !isDefaultAndroid10
            }
            notifyAccessSwitch.apply {
                isSelected = isDefaultAndroid9
                isEnabled = !isDefaultAndroid9
            }
            changeSystemSettingsSwitch.apply {
                isSelected = Settings.System.canWrite(activity)
                isEnabled = !Settings.System.canWrite(activity)
            }
        }

        // All six conditions must hold. A single false, such as overlays denied, makes the whole
        // check false.
        return callPhone && readContacts && readPhoneState && isOtherDefault && Settings.System.canWrite(
            activity
        ) && canDrawOverlays(activity)
    }

    fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            activity, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Refreshes the switches after the user returns from a prompt, then ends the permission flow
     * once everything is granted.
     */
    fun updateUi() {
        if (!::permissionDialog.isInitialized) return
        val binding = binding ?: return
        if (!ready) return
        val readPhoneState = bindPhonePermission()

        binding.apply {
            readPhoneStateSwitch.apply {
                isSelected = readPhoneState
                isEnabled = !readPhoneState
            }
        }


        val readContact = isPermissionGranted(Manifest.permission.READ_CONTACTS)

        Log.e("TAG", "readContact: $readContact")

        binding.apply {
            lockScreenSwitch.apply {
                isSelected = canDrawOverlays(activity)
                isEnabled = !canDrawOverlays(activity)
            }
            contactStorageSwitch.apply {
                isSelected = readContact
                isEnabled = !readContact
            }
            // Only the default switch for the running API level is refreshed here. The
            // hasAllPermissions call below then rewrites all the switches anyway.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val roleManager =
                    activity.getSystemService(Context.ROLE_SERVICE) as RoleManager
                val ret = roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
                callScreenSwitch.apply {
                    isSelected = ret
                    isEnabled = !ret
                }
            } else {
                val default = NotificationManagerCompat.getEnabledListenerPackages(
                    activity
                ).contains(activity.getPackageName())
                notifyAccessSwitch.apply {
                    isSelected = default
                    isEnabled = !default
                }
            }

            changeSystemSettingsSwitch.apply {
                isSelected = Settings.System.canWrite(activity)
                isEnabled = !Settings.System.canWrite(activity)
            }
        }

        // Runs on every updateUi call while everything stays granted, so onFinished can fire more
        // than once.
        if (hasAllPermissions()) {
            permissionsGranted = true
            callback.onFinished()
            if (permissionDialog.isShowing) {
                permissionDialog.dismiss()
            }
        }
    }

    // Phone permissions needed for call handling; ANSWER_PHONE_CALLS exists from API 26
    private fun bindPhonePermission(): Boolean {
        // From API 26 (O), three permissions are required: READ_PHONE_STATE, ANSWER_PHONE_CALLS
        // and CALL_PHONE. Below that, only READ_PHONE_STATE and CALL_PHONE are checked.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (isPermissionGranted(Manifest.permission.READ_PHONE_STATE)
                    && isPermissionGranted(Manifest.permission.ANSWER_PHONE_CALLS)
                    && isPermissionGranted(Manifest.permission.CALL_PHONE))
        } else {
            (isPermissionGranted(Manifest.permission.READ_PHONE_STATE)
                    && isPermissionGranted(Manifest.permission.CALL_PHONE))
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun requestCallScreeningRole() {
        try {
            val roleManager =
                activity.getSystemService(Context.ROLE_SERVICE) as RoleManager
            // The role request is launched only when the role is not already held. Its outcome
            // reaches the activity's onActivityResult with request code 90.
            if (!roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)) {
                val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)
                activity.startActivityForResult(intent, 90)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(activity, activity.getString(R.string.message_something_wrong), Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Only starts the system permission prompt. The outcome arrives in the activity's
     * onRequestPermissionsResult under the given requestCode.
     */
    fun requestPermissions(
        requestCode: Int,
        permissions: Array<String>
    ) {
        ActivityCompat.requestPermissions(
            activity,
            permissions,
            requestCode
        )
    }

    companion object {
        @JvmStatic
        fun canDrawOverlays(context: AppCompatActivity): Boolean {
            // When r0_2.k() is true, the overlay permission alone is not enough, and both r0_2.j
            // checks must also pass. Otherwise only Settings.canDrawOverlays decides.
            return if (r0_2.k()) {
                r0_2.j(
                    10021, context
                ) && r0_2.j(
                    10020, context
                ) && Settings.canDrawOverlays(context)
            } else Settings.canDrawOverlays(context)
        }
    }


}
