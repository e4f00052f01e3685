/*
 * Makes sure a prebuilt SQLite database from the app's assets sits at the app's database path,
 * then exposes a framework SupportSQLiteOpenHelper over it. The constructor first builds the open
 * helper, which does not open the file yet. It then calls copyFromAssets, which copies the asset
 * byte for byte only when no existing file can be opened read-only. Copy failures are printed and
 * swallowed, so the object is still built, and its helper is still there.
 */
package app.city.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

/**
 * @description 拷贝数据库
 */
public class AssetDatabaseHelper {

    /**
     * Static, so each new instance overwrites the path that every instance reads.
     */
    public static String databasePath;
    public Context context;
    public String assetName;
    public int version;
    public SupportSQLiteOpenHelper helper;

    public AssetDatabaseHelper(Context context, String name, int version) {
        // Holding the application context keeps this object from retaining an activity.
        this.context = context.getApplicationContext();
        this.assetName = name;
        this.version = version;
        this.databasePath = this.context.getDatabasePath(name).getAbsolutePath();
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(
                context, this.assetName,
                new SupportSQLiteOpenHelper.Callback(this.version) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }, false, false);
        // The two false flags select the regular database directory and turn off data-loss
        // recovery.
        helper = new FrameworkSQLiteOpenHelper(configuration.context, configuration.name, configuration.callback,
                configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
        try {
            copyFromAssets();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void copyFromAssets() throws Exception {
        boolean dbExist = checkDatabaseExists();
        // A readable existing file is kept as it is; a version change never forces a fresh copy,
        // since onUpgrade is empty.
        if (dbExist) {
            return;
        }

        InputStream is = this.context.getAssets().open(assetName);
        String outFileName = checkDatabaseCreated();
        OutputStream os = new FileOutputStream(outFileName);

        // Copies in 4096-byte chunks until read reports the end of the stream.
        byte[] buffer = new byte[4096];
        int length;
        while ((length = is.read(buffer)) > 0) {
            os.write(buffer, 0, length);
        }

        os.flush();
        os.close();
        is.close();
    }

    private boolean checkDatabaseExists() {
        SQLiteDatabase db = null;
        try {
            // Any failure to open, a missing file included, counts as no database.
            db = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (db != null) {
            db.close();
        }
        return db != null;
    }

    private String checkDatabaseCreated() {
        File dbFile = new File(databasePath);
        File dbDir = dbFile.getParentFile();
        // Creates the databases directory on a fresh install, since FileOutputStream does not
        // create parent directories.
        if (!dbDir.exists()) {
            dbDir.mkdirs();
        }
        return databasePath;
    }
}
