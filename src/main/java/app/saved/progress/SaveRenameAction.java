/*
 * Checks the name typed in the rename dialog and renames the saved item's file. The new path keeps
 * the old file's folder and extension. The name is checked in turn for emptiness, validity, an
 * existing file and length, and the first check that fails picks the message shown in the dialog.
 * On success, the rename runs through the view model on API 30 and above, or directly with
 * File.renameTo below that. A change broadcast is then sent and the dialog closes.
 */
package app.saved.progress;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.ui.component.saved.SavedActivity;

import app.databinding.DialogRenameBinding;
import app.ringtone.scan.ScanCallback;

import validation.FileNameValidator;
import kotlin.io.FilesKt;
import toast.ToastHolder;
import kotlin.text.StringsKt;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SaveRenameAction extends Lambda implements Function0 {
  public final SavedActivity activity;
  public final DialogRenameBinding binding;
  public final AlertDialog dialog;

  public SaveRenameAction(final SavedActivity activity, final DialogRenameBinding binding,
      final AlertDialog dialog) {
    super(0);
    this.activity = activity;
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public final Object invoke() {
    int requestCode = SavedActivity.requestCode;
    ItemSaveModel viewModel = activity.getViewModel();
    String newName = StringsKt.trim(binding.renameEdit.getText().toString()).toString();
    Intrinsics.checkNotNullParameter(newName, "nameFile");
    // The view model's item must already be set; a null item throws
    // UninitializedPropertyAccessException before any check or rename.
    Item item = viewModel.item;
    if (item == null) {
      Intrinsics.throwUninitializedPropertyAccessException("itemSaved");
      throw null;
    }
    String parent = new File(item.getUrl()).getParent();
    StringBuilder builder = new StringBuilder();
    builder.append(newName).append('.');
    Item item2 = viewModel.item;
    if (item2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("itemSaved");
      throw null;
    }
    String extension = FilesKt.getExtension(new File(item2.getUrl()));
    // Example: an item at /music/song.mp3 renamed to "Ring" gives /music/Ring.mp3. A file without
    // an extension gives "Ring." because the extension is empty.
    String newPath = builder.append(extension).toString();
    File newFile = new File(parent, newPath);


    String targetPath;
    // error codes: 0 empty, 1 invalid, 2 already exists, 3 too long; null when the rename went ahead
    Integer error;
    if (TextUtils.isEmpty(StringsKt.trim(newName).toString())) {
      error = 0;
    } else if (FileNameValidator.isValid(newName)) {
      // The existence check runs before the length check, so a name over 40 characters whose file
      // already exists gets the exists message, not the length one.
      if (newFile.exists()) {
        error = 2;
      } else if (newName.length() > 40) {
        error = 3;
      } else {
        // renameFile receives only the activity, so the target file has to be stored on the view
        // model first.
        viewModel.renamedFile = newFile;
        Item item1;
        if (Build.VERSION.SDK_INT >= 30) {
          viewModel.renameFile(activity);
        } else {
          item1 = viewModel.item;
          if (item1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemSaved");
            throw null;
          }
          targetPath = item1.getUrl();
          File oldFile = new File(targetPath);
          if (oldFile.renameTo(newFile)) {
            String[] paths1 = new String[2];
            item1 = viewModel.item;
            if (item1 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("itemSaved");
              throw null;
            }
            paths1[0] = item1.getUrl();
            paths1[1] = newFile.getAbsolutePath();
            // Both the old and the new path are passed to the media scanner, with a callback built
            // from the view model.
            MediaScannerConnection.scanFile(activity, paths1, (String[])null, new ScanCallback(viewModel, 1));
          } else {
            String message = activity.getString(R.string.message_something_wrong);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri….message_something_wrong)");
            // Any toast still in the shared holder is cancelled first so messages do not pile up.
            // The new toast is then stored there.
            Toast previousToast = ToastHolder.toast;
            if (previousToast != null) {
              previousToast.cancel();
            }

            Toast toast = Toast.makeText((Context)activity, (CharSequence)message, Toast.LENGTH_SHORT);
            ToastHolder.toast = toast;
            if (toast != null) {
              toast.show();
            }
          }
        }

        // The error stays null even when renameTo failed, so the broadcast is still sent and the
        // dialog closes after the toast.
        error = null;
      }
    } else {
      error = 1;
    }

    TextView errorView;
    if (error != null) {
      CharSequence text;
      switch (error) {
        case 0:
          errorView = binding.errorText;
          text = activity.getString(R.string.please_enter_name);
          errorView.setText(text);
          // 0 is View.VISIBLE. The dialog stays open so the user can correct the name.
          errorView.setVisibility(0);
          break;
        case 1:
          errorView = binding.errorText;
          text = activity.getString(R.string.file_invalid);
          errorView.setText(text);
          errorView.setVisibility(0);
          break;
        case 2:
          errorView = binding.errorText;
          text = activity.getString(R.string.file_exist);
          errorView.setText(text);
          errorView.setVisibility(0);
          break;
        case 3:
          errorView = binding.errorText;
          text = activity.getString(R.string.file_to_long);
          errorView.setText(text);
          errorView.setVisibility(0);
      }

    } else {
      Intent intent = new Intent("send_change_ring");
      activity.sendBroadcast(intent);
      dialog.dismiss();
    }

    return Unit.INSTANCE;
  }
}
