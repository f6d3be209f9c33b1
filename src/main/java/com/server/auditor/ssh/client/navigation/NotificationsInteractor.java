package com.server.auditor.ssh.client.navigation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import account.AccountSettingsSource;
import account.AuthorizedFeaturesRepository;
import account.KeyValueRepositoryBundle;
import account.ServiceGraph;
import account.UserProfileApiRepository;
import analytics.Analytics;
import com.server.auditor.ssh.client.app.TermiusStorage;

/**
 * Constructed by ServiceModule. Keeps the in-app messages of the notification list and the dot
 * of the drawer's bell: "none" when there are no messages, "medium" when there are. The app's API
 * has no message endpoint, so the list holds what was put into it and a reload re-publishes it
 * without the dismissed ones.
 */
public final class NotificationsInteractor {

    private static final String DOT_NONE = "none";
    private static final String DOT_MEDIUM = "medium";

    private final KeyValueRepositoryBundle keyValueRepositoryBundle;
    private final AccountSettingsSource accountSettingsSource;
    private final ServiceGraph serviceGraph;
    private final AuthorizedFeaturesRepository authorizedFeaturesRepository;
    private final Analytics analytics;
    private final UserProfileApiRepository userProfileApiRepository;
    private final TermiusStorage termiusStorage;

    private final List<InAppMessage> messages = Collections.synchronizedList(new ArrayList<>());
    private final MutableLiveData<InAppMessageContainer> messagesLiveData =
            new MutableLiveData<>(new InAppMessageContainer(false, DOT_NONE, Collections.emptyList()));
    private volatile boolean forceReload;

    public NotificationsInteractor(KeyValueRepositoryBundle keyValueRepositoryBundle,
                                   AccountSettingsSource accountSettingsSource, ServiceGraph serviceGraph,
                                   AuthorizedFeaturesRepository authorizedFeaturesRepository, Analytics analytics,
                                   UserProfileApiRepository userProfileApiRepository, TermiusStorage termiusStorage) {
        this.keyValueRepositoryBundle = keyValueRepositoryBundle;
        this.accountSettingsSource = accountSettingsSource;
        this.serviceGraph = serviceGraph;
        this.authorizedFeaturesRepository = authorizedFeaturesRepository;
        this.analytics = analytics;
        this.userProfileApiRepository = userProfileApiRepository;
        this.termiusStorage = termiusStorage;
    }

    public LiveData<InAppMessageContainer> getMessages() {
        return messagesLiveData;
    }

    /** The same container as getMessages: the drawer reads its dot type. */
    public LiveData<InAppMessageContainer> getMessageCenterDotNotification() {
        return messagesLiveData;
    }

    public void dismissMessage(int id) {
        synchronized (messages) {
            messages.removeIf(message -> message.getId() == id);
        }
    }

    public void setForceReload(boolean forceReload) {
        this.forceReload = forceReload;
    }

    /** Publishes the current messages; with force reload set, also when nothing changed. */
    public void reloadMessages() {
        List<InAppMessage> current;
        synchronized (messages) {
            current = new ArrayList<>(messages);
        }
        InAppMessageContainer container =
                new InAppMessageContainer(false, current.isEmpty() ? DOT_NONE : DOT_MEDIUM, current);
        if (forceReload || !container.equals(messagesLiveData.getValue())) {
            forceReload = false;
            messagesLiveData.postValue(container);
        }
    }

    /** Called after a profile sync: the messages are published again. */
    public void refreshNotifications() {
        reloadMessages();
    }
}
