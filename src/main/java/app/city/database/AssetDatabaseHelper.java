package app.city.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import oo0o00O0.oo0O0OoO.oooo00.OooO0oo;
import oo0o00O0.oo0O0OoO.oooo00.o0OoOoO0.oO0oOoOo;
import oo0o00O0.oo0O0OoO.oooo00.oOOoooOO_2;

/**
 * @description 拷贝数据库
 */
public class AssetDatabaseHelper {

    public static String databasePath;
    public Context context;
    public String assetName;
    public int version;
    public OooO0oo helper;

    public AssetDatabaseHelper(Context context, String name, int version) {
        this.context = context.getApplicationContext();
        this.assetName = name;
        this.version = version;
        this.databasePath = this.context.getDatabasePath(name).getAbsolutePath();
        OooO0oo.oO0oOoOo configuration = new OooO0oo.oO0oOoOo(
                context, this.assetName,
                new OooO0oo.oooo00(this.version) {
                    @Override
                    public void O00ooo0O(oOOoooOO_2 db) {
                    }

                    @Override
                    public void OooO0oo(oOOoooOO_2 db, int oldVersion, int newVersion) {
                    }
                }, false);
        helper = new oO0oOoOo(configuration.oooo00, configuration.oO0oOoOo, configuration.O00ooo0O,
                configuration.oo0oOo);
        try {
            copyFromAssets();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void copyFromAssets() throws Exception {
        boolean dbExist = checkDatabaseExists();
        if (dbExist) {
            return;
        }

        InputStream is = this.context.getAssets().open(assetName);
        String outFileName = checkDatabaseCreated();
        OutputStream os = new FileOutputStream(outFileName);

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
        if (!dbDir.exists()) {
            dbDir.mkdirs();
        }
        return databasePath;
    }
}
