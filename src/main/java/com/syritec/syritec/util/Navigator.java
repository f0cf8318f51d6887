package com.syritec.syritec.util;

import android.content.Context;
import android.content.Intent;

/**
 * Starts screens for ApplicationState.getNavigator().
 */
public class Navigator {

    /**
     * Starts the activity as the root of a new task: every activity of the current task is
     * finished, so back does not return to them.
     */
    public void startActivityWithFlagsNewTask(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
