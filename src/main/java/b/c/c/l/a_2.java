package b.c.c.l;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 {
  private static final String DATA_COLLECTION_DEFAULT_ENABLED = "firebase_data_collection_default_enabled";
  private static final String PREFS_NAME_BASE = "com.google.firebase.common.prefs:";
  public final AtomicBoolean c;
  public final Context a_5;
  public final SharedPreferences b;

  public a_2(Context context, String persistenceKey, Publisher publisher) {
    boolean enabled = true;

    // Below API 24, or when the given context already is device-protected, it is kept. Otherwise
    // device-protected storage is used.
    this.a_5 = (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || ContextCompat.isDeviceProtectedStorage(context)) ? context : context.createDeviceProtectedStorageContext();
    // Preferences come from a_5, so they can be read in direct boot. The file name is the base
    // plus persistenceKey.
    this.b = this.a_5.getSharedPreferences(PREFS_NAME_BASE + persistenceKey, Context.MODE_PRIVATE);
    // A stored value wins over manifest metadata, so the metadata is read only when no value is
    // stored.
    if (b.contains(DATA_COLLECTION_DEFAULT_ENABLED)) {
      c = new AtomicBoolean(b.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED, true));
      return;
    }

    try {
      PackageManager pm = this.a_5.getPackageManager();
      if (pm != null) {
        // Without GET_META_DATA, ai.metaData is not filled in.
        ApplicationInfo ai = pm.getApplicationInfo(this.a_5.getPackageName(), PackageManager.GET_META_DATA);
        if (!(ai == null || ai.metaData == null || !ai.metaData.containsKey(DATA_COLLECTION_DEFAULT_ENABLED))) {
          enabled = ai.metaData.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED);
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // keep the default when the package info can't be read
    }

    // Stays true unless the metadata key is present and false.
    c = new AtomicBoolean(enabled);
  }
}
