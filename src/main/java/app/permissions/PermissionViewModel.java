package app.permissions;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;

import androidx.lifecycle.AndroidViewModel;

import com.valledex.daltavia.ui.component.permissions.RequestPermissionActivity;

/**
 * Grant checks for the permission screen, and the timer that watches for a grant made in the
 * settings app while the screen is away.
 */
public final class PermissionViewModel extends AndroidViewModel {
    /** Which settings check the timer serves (0: the audio request); -1 when none is active. */
    public int checkMode = -1;
    public boolean timerRunning;
    /** Grant states recorded when the timer was started, compared on every tick. */
    public boolean audioGranted;
    public boolean mediaGranted;
    /** Set from the key_permission_redirect extra; null when the screen was opened at launch. */
    public String redirectTarget;

    /**
     * Ticks once a second for a minute. When a permission that was missing at the start is
     * granted, the timer stops and brings the permission screen back in front of the settings app.
     */
    public final CountDownTimer checkTimer = new CountDownTimer(60000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            timerRunning = true;
            Application app = getApp();
            if (!audioGranted && hasAudioPermission(app)
                    || Build.VERSION.SDK_INT >= 33 && !mediaGranted && hasMediaPermission(app)) {
                cancel();
                timerRunning = false;
                Intent intent = new Intent(app, RequestPermissionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                app.startActivity(intent);
            }
        }

        @Override
        public void onFinish() {
            timerRunning = false;
        }
    };

    public PermissionViewModel(Application application) {
        super(application);
    }

    public Application getApp() {
        return getApplication();
    }

    /** The permission the screen's audio request asks for on this API level. */
    public boolean hasAudioPermission(Application application) {
        int sdk = Build.VERSION.SDK_INT;
        return isGranted(application, sdk >= 33 ? "android.permission.READ_MEDIA_AUDIO"
                : sdk >= 30 ? "android.permission.READ_EXTERNAL_STORAGE"
                : "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** Images and video from API 33; below that the same storage permission as audio. */
    public static boolean hasMediaPermission(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 33) {
            return isGranted(context, "android.permission.READ_MEDIA_VIDEO")
                    && isGranted(context, "android.permission.READ_MEDIA_IMAGES");
        }
        return isGranted(context, sdk >= 30 ? "android.permission.READ_EXTERNAL_STORAGE"
                : "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static boolean hasReadStoragePermission(Context context) {
        return isGranted(context, "android.permission.READ_EXTERNAL_STORAGE");
    }

    public static boolean hasWriteStoragePermission(Context context) {
        return isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private static boolean isGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == 0;
    }
}
