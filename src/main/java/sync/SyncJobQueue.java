/*
 * Gathers into one object the collaborators for sync jobs: storage and the key-value repository,
 * remote session and analytics sources, job configuration and mapping, sync state and trigger, and
 * a connection flow queue. All ten fields are final and set once by the constructor in parameter
 * order, with nulls stored as given.
 */
package sync;

import app.di.InsensitiveKeyValueRepository;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue;
import data.RemoteSessionSource;
import data.SessionAnalyticsSource;
import data.SyncJobAnalytics;
import data.SyncJobConfig;
import data.SyncJobMapper;

/**
 * Constructed by ServiceModule; holds what it is given.
 */
public final class SyncJobQueue {

    private final TermiusStorage termiusStorage;
    private final InsensitiveKeyValueRepository repository;
    private final RemoteSessionSource remoteSessionSource;
    private final SessionAnalyticsSource sessionAnalytics;
    private final SyncJobConfig jobConfig;
    private final SyncJobMapper jobMapper;
    private final SyncJobAnalytics analytics;
    /**
     * The same SyncStateSource type that SyncTaskQueue and IdentityFlowQueue also take.
     */
    private final SyncStateSource syncStateSource;
    private final SyncTrigger trigger;
    /**
     * An injected NewConnectionFlowQueue reference, the type whose INSTANCE PFRuleActions uses to
     * start port-forwarding rules one at a time.
     */
    private final NewConnectionFlowQueue queue;

    public SyncJobQueue(TermiusStorage termiusStorage, InsensitiveKeyValueRepository repository, RemoteSessionSource remoteSessionSource, SessionAnalyticsSource sessionAnalytics, SyncJobConfig jobConfig, SyncJobMapper jobMapper, SyncJobAnalytics analytics, SyncStateSource syncStateSource, SyncTrigger trigger, NewConnectionFlowQueue queue) {
        this.termiusStorage = termiusStorage;
        this.repository = repository;
        this.remoteSessionSource = remoteSessionSource;
        this.sessionAnalytics = sessionAnalytics;
        this.jobConfig = jobConfig;
        this.jobMapper = jobMapper;
        this.analytics = analytics;
        this.syncStateSource = syncStateSource;
        this.trigger = trigger;
        this.queue = queue;
    }
}
