/*
 * Shows a splash layout for about two seconds and then opens HomePage. On the first launch, marked
 * by an empty "clear" value in the "clear_data" preferences, it first stores "1" there and wipes
 * the local database. onPause finishes the activity, so it does not stay in the back stack. Two
 * helpers can delete the app's data directory tree.
 */
package com.lanrevan.lsb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.File;

public class SplashScreen extends Activity {
    DatabaseAdapter databaseAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);


        databaseAdapter=new DatabaseAdapter(getApplicationContext());

        // The wait runs on its own thread so the splash can draw, and the finally block navigates
        // even if sleep is interrupted.
        Thread timerThread = new Thread() {
            public void run(){
                try{
                    sleep(2000);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }finally{

                    Constant.preferences = getSharedPreferences("clear_data", MODE_PRIVATE);
                    String clear=Constant.preferences.getString("clear", "");


                    // First launch: clear the local database once
                    if(clear.equals("")){
                        // commit() writes synchronously, so the flag is stored before the wipe
                        // starts and later launches read "1" and skip the wipe.
                        Constant.editor = Constant.preferences.edit();
                        Constant.editor.putString("clear", "1");
                        Constant.editor.commit();

                        if(databaseAdapter!=null) {
                            databaseAdapter.open();
                            databaseAdapter.database_delete();
                        }


                        Intent intent = new Intent(SplashScreen.this, HomePage.class);
                        startActivity(intent);

                    }
                    else{

                        Intent intent = new Intent(SplashScreen.this, HomePage.class);
                        startActivity(intent);

                    }
                }
            }
        };
        timerThread.start();

    }
    @Override
    protected void onPause(){
        super.onPause();
        finish();
    }
    /**
     * Deletes every entry in the app's data directory, the parent of the cache directory, except
     * "lib".
     */
    public void clearApplicationData() {
        File cache = getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if(!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                    Log.i("TAG", "File /data/data/com.lanrevan.lsb/" + s
                            + " DELETED");
                }
            }
        }
    }

    /**
     * Deletes the children depth first, because File.delete removes only empty directories. It
     * returns false at the first failure and leaves the remaining entries in place.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        return dir.delete();
    }
}
