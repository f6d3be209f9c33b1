package creators;

import com.valmenex.terminal.sessions.common.base.BaseSession;

import app.transport.factory.SessionTransportFactory;

/** Makes one session (id and transport factory given) and registers it where its kind is kept. */
public abstract class SessionCreator {
    private final long id;
    private final SessionTransportFactory sessionTransportFactory;

    protected SessionCreator(long id, SessionTransportFactory sessionTransportFactory) {
        this.id = id;
        this.sessionTransportFactory = sessionTransportFactory;
    }

    public BaseSession create() {
        return createImpl(id, sessionTransportFactory);
    }

    protected abstract BaseSession createImpl(long id, SessionTransportFactory sessionTransportFactory);
}
