/*
 * Lets the user mail a crash log. onCreate resolves a private output folder and the crash file
 * path from the launching intent. The button handler zips that file, opens an email chooser with
 * the zip attached when compression succeeded, and then closes the activity.
 */
package com.zaldavel.androidofflinelibrary.ui.crash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.SDUtil;
import com.zaldavel.androidofflinelibrary.util.Utils;

public class CrashReporterActivity extends Activity {


    private String BASE_OUT_ADDRESS;
    private String crashLocation;
    private String ZIP_LOG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_reporter);
        BASE_OUT_ADDRESS = SDUtil.getWorkingDirectory(this);
        if (BASE_OUT_ADDRESS == null) {
            // Without a working directory there is nowhere to write the zip, so the activity fails
            // at creation.
            throw new RuntimeException("WE CAN NOT COPY FILE TO YOUR PHONE");
        } else {
            BASE_OUT_ADDRESS += "/private";
            // For a working directory of /sd/app this gives /sd/app/private/log.zip.
            ZIP_LOG = BASE_OUT_ADDRESS + "/log.zip";
            // Precondition: the intent carries extras with a "crash" string, since getExtras()
            // returns null when it has none.
            crashLocation = getIntent().getExtras().getString("crash");
        }
    }

    public void sendCrashReportButtonMethod(View view) {
        boolean isCompress = Utils.zipFileAtPath(crashLocation, ZIP_LOG);


        Intent Email = new Intent(Intent.ACTION_SEND);
        Email.setType("message/rfc822");
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"crash-reports@mail.example"});
        Email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name_main)
                + " carsh & bug");
        String msg = "bug or crash description";
        Email.putExtra(Intent.EXTRA_TEXT, msg);
        // The zip is attached only when zipping succeeded, so a failed compression still sends the
        // mail without a file.
        if (isCompress)
            Email.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + ZIP_LOG));
        startActivity(Intent.createChooser(Email, "Send mail..."));
        // The activity closes as soon as the chooser is started, so the crash screen is not
        // returned to.
        finish();
    }
}
