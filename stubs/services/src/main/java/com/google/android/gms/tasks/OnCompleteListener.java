// Stand-in for Google Play services Tasks' OnCompleteListener (see Task).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
