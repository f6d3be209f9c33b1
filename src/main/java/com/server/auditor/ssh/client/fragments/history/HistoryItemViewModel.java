/*
 * Turns one connection history record into display strings and publishes them through LiveData
 * fields that an item view can observe. update first calls parseHistoryDate, which reads the
 * record's creation time and name and packs a relative time, a formatted time and a composed title
 * into a Bundle. update then posts each Bundle value, together with the connection status and
 * error message, to its own LiveData. Because update uses postValue, it can run off the main
 * thread, and observers receive the values later on the main thread.
 */
package com.server.auditor.ssh.client.fragments.history;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.connections.Connection;

import util.TimeUtils;

import java.util.Arrays;
import java.util.Date;

import kotlin.text.StringsKt;

import history.ConnectionStatus;

public final class HistoryItemViewModel extends ViewModel {
    /**
     * Bundle keys shared by parseHistoryDate, which writes them, and update, which reads them back
     * with empty-string defaults.
     */
    public static final String RELATIVE_DATE = "relative_date";
    public static final String HISTORY_TIME = "history_time";
    public static final String HISTORY_ITEM_TITLE = "history_item_title";

    private final MutableLiveData environmentVariable = new MutableLiveData();
    /**
     * Despite its name, this receives the composed title string from parseHistoryDate, not the raw
     * alias.
     */
    private final MutableLiveData alias = new MutableLiveData();
    private final MutableLiveData status = new MutableLiveData();
    private final MutableLiveData relativeDate = new MutableLiveData();
    private final MutableLiveData connectionTime = new MutableLiveData();
    private final MutableLiveData errorMessage = new MutableLiveData();

    public final MutableLiveData getEnvironmentVariable() {
        return this.environmentVariable;
    }

    public final MutableLiveData getAlias() {
        return this.alias;
    }

    public final MutableLiveData getStatus() {
        return this.status;
    }

    public final MutableLiveData getRelativeDate() {
        return this.relativeDate;
    }

    public final MutableLiveData getConnectionTime() {
        return this.connectionTime;
    }

    public final MutableLiveData getErrorMessage() {
        return this.errorMessage;
    }

    private final Bundle parseHistoryDate(Context context, Connection connection) {
        String relative;
        // The stored creation timestamp is parsed once, and its epoch millis feed both the
        // relative span and the formatted time below.
        Date parseDateFromSQL = TimeUtils.parseDateFromSQL(connection != null ? connection.getCreatedAt() : null);
        relative = TimeUtils.getRelativeTimeSpan(parseDateFromSQL.getTime()).toString();
        // Flag 1 is DateUtils.FORMAT_SHOW_TIME, so this string holds the time of day for the
        // record.
        String string = DateUtils.formatDateTime(context, parseDateFromSQL.getTime(), 1);
        // A non-blank alias is preferred over the host address
        String name = null;
        String alias = connection != null ? connection.getAlias() : null;
        // A whitespace-only alias counts as blank, so the host is used instead.
        if (alias != null && !StringsKt.isBlank(alias)) {
            name = alias;
        } else if (connection != null) {
            name = connection.getHost();
        }
        String string2 = context.getString(R.string.history_item_title_related);
        // The title resource receives three arguments in this order: display name, formatted time,
        // relative span; a null name is rendered by String.format as the text "null".
        String format = String.format(string2, Arrays.copyOf(new Object[]{name, string, relative}, 3));
        Bundle bundle = new Bundle();
        bundle.putString(RELATIVE_DATE, relative);
        bundle.putString(HISTORY_TIME, string);
        bundle.putCharSequence(HISTORY_ITEM_TITLE, format);
        return bundle;
    }

    public final void update(Context context, Connection connection) {
        Bundle parseHistoryDate = parseHistoryDate(context, connection);
        this.alias.postValue(parseHistoryDate.getCharSequence(HISTORY_ITEM_TITLE, ""));
        MutableLiveData mutableLiveData = this.status;
        String str = null;
        // A missing connection or a null status both fall back to the unknown status string, so
        // observers never receive null here.
        ConnectionStatus connectionStatus = connection != null ? connection.getConnectionStatus() : null;
        if (connectionStatus != null) {
            str = connectionStatus.toString();
            if (str == null) {
                str = ConnectionStatus.unknown.toString();
            }
        } else {
            str = ConnectionStatus.unknown.toString();
        }
        mutableLiveData.postValue(str);
        this.relativeDate.postValue(parseHistoryDate.getString(RELATIVE_DATE, ""));
        this.connectionTime.postValue(parseHistoryDate.getString(HISTORY_TIME, ""));
        // Unlike the other fields, this may post null, either when there is no connection or when
        // no error was recorded.
        this.errorMessage.postValue(connection != null ? connection.getErrorMessage() : null);
    }
}
