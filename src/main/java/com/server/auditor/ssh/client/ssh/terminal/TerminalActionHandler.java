/*
 * Carries out actions chosen in terminal copy mode: copying selected text, opening a web search
 * for it, and pasting clipboard text. The copy and search actions each end the same way: redraw
 * the view, notify the finish listener, then leave copy mode. onPaste leaves copy mode only when
 * there is a clip to send, but always notifies. pasteWithAnimation types text one character per
 * posted Runnable, keeping the Handler and Runnable in fields.
 */
package com.server.auditor.ssh.client.ssh.terminal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmenex.terminal.view.TerminalView;
import com.server.auditor.ssh.client.R;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import copymode.CopyModeCallbacks;

public final class TerminalActionHandler implements CopyModeCallbacks {
    /**
     * This may stay null; notifyFinished checks it before calling it.
     */
    private CopyModeListener finishListener;
    private final ClipboardManager clipboardManager;
    private final Context context;
    private Handler handler;
    private Runnable pasteRunnable;
    private final TerminalView terminalView;

    public TerminalActionHandler(Context context, TerminalView terminalView) {
        this.context = context;
        this.terminalView = terminalView;
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
        this.clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
    }

    @Override
    public final void onSearchServerFault(int i, String text) {
        // Empty text skips the browser, but the view still redraws and copy mode still ends.
        if (!TextUtils.isEmpty(text)) {
            String google = context.getString(R.string.serverfault_search_link, text);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(google));
            // A null result means no app handles VIEW for this URL. Checking first avoids
            // startActivity failing, and the dialog shows the link instead.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                new ge.b_2(context).setTitle(R.string.message_could_not_open_browser).setMessage(google).setPositiveButton(android.R.string.ok, null).show();
            }
        }
        terminalView.postInvalidate();
        notifyFinished();
        terminalView.setCopyMode(false);
    }

    @Override
    public final void onCopy(int i, CharSequence charSequence) {
        if (!TextUtils.isEmpty(charSequence)) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, charSequence));
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(context, context.getString(R.string.copy_finished), 1).show();
        }
        terminalView.postInvalidate();
        notifyFinished();
        terminalView.setCopyMode(false);
    }

    @Override
    public final void onSearchGoogle(int i, String text) {
        if (!TextUtils.isEmpty(text)) {
            String google = context.getString(R.string.google_search_link, text);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(google));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                new ge.b_2(context).setTitle(R.string.message_could_not_open_browser).setMessage(google).setPositiveButton(android.R.string.ok, null).show();
            }
        }
        terminalView.postInvalidate();
        notifyFinished();
        terminalView.setCopyMode(false);
    }

    @Override
    public final void onPaste() {
        if (clipboardManager.hasPrimaryClip()) {
            // getClipText returns "" for a null or empty clip, so toString always has a value.
            String clip = getClipText(clipboardManager.getPrimaryClip()).toString();
            // Turn line breaks into carriage returns for the terminal
            String data = clip.replaceAll("\\r?\\n", "\r");
            terminalView.setCopyMode(false);
            terminalView.sendText(data);
        }
        notifyFinished();
    }

    private CharSequence getClipText(ClipData data) {
        if (data != null && data.getItemCount() > 0) {
            // Only the first item is used. coerceToText also turns non-text items into text.
            return data.getItemAt(0).coerceToText(context);
        }
        return "";
    }

    private void notifyFinished() {
        if (finishListener != null) {
            finishListener.onActionFinished();
        }
    }

    // Types the text one character at a time with short random delays
    public void pasteWithAnimation(final String text) {
        // Runs only when the clipboard holds a clip, yet it types the given text, not the clip.
        if (clipboardManager.hasPrimaryClip()) {
            terminalView.setCopyMode(false);
            // The counter is the index of the next character. Each run sends the substring [n,
            // n+1) and advances it. For "ls": the first run after 10 ms sends "l" and the counter
            // becomes 1. Since 1 < 2, it reposts after 1–100 ms and sends "s". The counter becomes
            // 2 and posting stops. The text must be non-empty, because the first run always takes
            // one character.
            final AtomicInteger atomicInteger = new AtomicInteger();
            handler = new Handler();
            Random random = new Random();
            pasteRunnable = new Runnable() {
                @Override
                public void run() {
                    terminalView.sendText(text.substring(atomicInteger.get(), atomicInteger.incrementAndGet()));
                    if (atomicInteger.get() < text.length()) {
                        handler.postDelayed(this,(long) (random.nextInt(100) + 1));
                    }
                }
            };
            handler.postDelayed(pasteRunnable, 10L);
        }
        // The listener is notified at once, before any delayed character has been sent.
        notifyFinished();
    }

    public void setFinishListener(CopyModeListener listener) {
        finishListener = listener;
    }

    /**
     * Receives a callback after each copy-mode action completes.
     */
    public interface CopyModeListener {
        void onActionFinished();
    }
}
