/*
 * Turns any uncaught exception into a text report. The report holds the stack trace, Build device
 * and firmware fields, and a fixed app version. It then starts ErrorActivity with that report in a
 * new, cleared task and ends the process at once. Each activity that constructs one makes the
 * newest instance the default handler, so reports always start from the last activity that did so.
 */
package velrafen.com.moneyearn;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Installs itself as the process-wide default handler when constructed and keeps in rootHandler
 * the handler that was there before any ExceptionHandler, so no earlier one, nor its activity, is kept.
 */
public class ExceptionHandler implements java.lang.Thread.UncaughtExceptionHandler {

    /**
     * The activity that built this handler; it is both the context that starts ErrorActivity and
     * the one finish is called on.
     */
    Activity myContext;

    private final Thread.UncaughtExceptionHandler rootHandler;

    private final String LINE_SEPARATOR = "\n";

    /**
     * Hard-coded value that the report shows as "Application version"; it does not follow the
     * build's version.
     */
    int app_version = 14;

    public ExceptionHandler(Activity context){
        myContext = context;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Following an ExceptionHandler back to its rootHandler keeps one chain of length one
        // however many activities install a handler.
        rootHandler = previous instanceof ExceptionHandler ? ((ExceptionHandler) previous).rootHandler : previous;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void uncaughtException(Thread thread, Throwable throwable){
        final StringWriter stackTrace = new StringWriter();
        // printStackTrace also writes any "Caused by" chain, so nested causes reach the report.
        throwable.printStackTrace(new PrintWriter(stackTrace));

        String causeOfException = stackTrace.toString();

        String brandInfo = Build.BRAND;

        String deviceInfo = Build.DEVICE;

        String modelInfo = Build.MODEL;

        String idInfo = Build.ID;

        String productInfo = Build.PRODUCT;

        String sdkVersion = Build.VERSION.SDK;

        String releaseVersion = Build.VERSION.RELEASE;

        String incrementalVersion = Build.VERSION.INCREMENTAL;

        String appVersion = String.valueOf(app_version);

        // Reading the extra under the key "error" is how ErrorActivity gets the report.
        Intent intent = new Intent (myContext, ErrorActivity.class);

        intent.putExtra("error", "************ CAUSE OF ERROR ************\n\n"
                + causeOfException
                + "\n************ DEVICE INFORMATION ***********\n"
                + "Brand: "
                + brandInfo
                + "\n"
                + "Device: "
                + deviceInfo
                + "\n"
                + "Model: "
                + modelInfo
                + "\n"
                + "Id: "
                + idInfo
                + "\n"
                + "Product: "
                + productInfo
                + "\n"
                + "\n************ FIRMWARE ************\n"
                + "SDK: "
                + sdkVersion
                + "\n"
                + "Release: "
                + releaseVersion
                + "\n"
                + "Incremental: "
                + incrementalVersion
                + "\n"
                + "Application version: "
                + appVersion
        + "\n");


        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TASK only works together with NEW_TASK; with both, the old task is wiped and
        // ErrorActivity becomes its only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NO_HISTORY keeps ErrorActivity out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        myContext.startActivity(intent);


        // The start request has already gone to the system, so ErrorActivity comes up in a new
        // process after this one ends.
        System.exit(0);
        myContext.finish();

    }
}
