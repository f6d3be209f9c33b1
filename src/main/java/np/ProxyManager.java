/*
 * Saves, updates and deletes proxy rows, and keeps the identity attached to each proxy in step. As
 * in IdentityManager, each public method uses the override AppComponents when one is set, and
 * otherwise a default captured when the class loads. saveProxy inserts a new row and either links
 * a positive identity id or saves a new identity through IdentityManager. updateProxy applies
 * field changes onto the stored row through the update helpers, reconciles its identity, and
 * writes the row only if something changed. An identity that is not visible is deleted along with
 * the proxy that references it, while a visible one is kept.
 */
package np;

import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.proxy.Proxy;

import app.di.AppComponents;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public abstract class ProxyManager {

    /**
     * Takes priority over defaultInstance whenever it is non-null; it starts out null.
     */
    private static AppComponents overrideInstance;

    public static final ProxyManagerCompanion companion = new ProxyManagerCompanion(null);
    /**
     * Captured once when the class is initialized and shared by every fallback.
     */
    private static final AppComponents defaultInstance = AppComponents.getInstance();

    public static final AppComponents getDefaultInstance() {
        return defaultInstance;
    }

    public static final AppComponents getOverrideInstance() {
        return overrideInstance;
    }

    public static final class ProxyManagerCompanion {
        public ProxyManagerCompanion(DefaultConstructorMarker marker) {
            // The marker argument is ignored; this just calls the private no-arg constructor.
            this();
        }

        /**
         * Returns true when the proxy's identity link changed and the row needs writing. An
         * incoming identity is synced, while an absent one clears the link.
         */
        private final boolean updateProxyIdentity(AppComponents appComponents, Proxy proxy, ProxyDBModel proxyDBModel, Long encryptedWith) {
            Identity identity = proxy.getIdentity();
            if (identity != null) {
                return syncProxyIdentity(appComponents, identity, proxyDBModel, encryptedWith);
            }
            return clearIdentityId(proxyDBModel);
        }

        /**
         * Returns false when the proxy has no identity. Otherwise it detaches the identity and
         * returns true, and first deletes that identity entirely through IdentityManager if it is
         * not visible. It resolves AppComponents itself instead of receiving it from the caller.
         */
        private final boolean clearIdentityId(ProxyDBModel proxyDBModel) {
            AppComponents appComponents = ProxyManager.getOverrideInstance();
            if (appComponents == null) {
                appComponents = ProxyManager.getDefaultInstance();
            }
            Number identityId = proxyDBModel.getIdentityId();
            if (identityId != null) {
                long longValue = identityId.longValue();
                IdentityDBModel itemByLocalId = appComponents.getIdentityQueryAdapter().getItemByLocalId(longValue);
                if (itemByLocalId != null && !itemByLocalId.isVisible()) {
                    IdentityManager.companion.deleteIdentity(longValue);
                }
                proxyDBModel.setIdentityId(null);
                return true;
            }
            return false;
        }

        /**
         * Three cases. If the stored identity is visible, the proxy points at whatever
         * saveIdentity returns for the incoming one. If only the incoming identity is visible, the
         * stored row is deleted and the proxy takes the incoming id. If both are hidden, the
         * stored row is edited in place and written only when changed, and the result reports that
         * change.
         */
        private final boolean syncIdentityWithModel(AppComponents appComponents, IdentityDBModel identityDBModel, Identity identity, ProxyDBModel proxyDBModel, Long encryptedWith) {
            if (identityDBModel.isVisible()) {
                proxyDBModel.setIdentityId(IdentityManager.companion.saveIdentity(identity));
                return true;
            }
            if (identity.isVisible()) {
                // This deletes through the adapter directly, not through deleteIdentity, so the
                // unlinking steps in deleteIdentity do not run.
                appComponents.getIdentityAdapter().deleteItem(identityDBModel);
                proxyDBModel.setIdentityId(identity.getId());
                return true;
            }
            boolean identityDiffers = identityDiffers(identity, identityDBModel, encryptedWith);
            if (identityDiffers) {
                appComponents.getIdentityAdapter().putItem(identityDBModel);
            }
            return identityDiffers;
        }

        /**
         * If the proxy has an identity id, the stored row is looked up: a found row is synced, and
         * a missing one only drops the dangling id without saving the incoming identity. If the
         * proxy has no identity id, the incoming identity is saved and linked. Every path except
         * the sync path returns true.
         */
        private final boolean syncProxyIdentity(AppComponents appComponents, Identity identity, ProxyDBModel proxyDBModel, Long encryptedWith) {
            Number identityId = proxyDBModel.getIdentityId();
            if (identityId != null) {
                long longValue = identityId.longValue();
                IdentityDBModel itemByLocalId = appComponents.getIdentityQueryAdapter().getItemByLocalId(longValue);
                if (itemByLocalId != null) {
                    return syncIdentityWithModel(appComponents, itemByLocalId, identity, proxyDBModel, encryptedWith);
                }
                proxyDBModel.setIdentityId(null);
                return true;
            }
            // encryptedWith is stamped onto the identity before saving so that a newly inserted
            // row carries it. With a positive id, saveIdentity writes nothing anyway.
            identity.setEncryptedWith(encryptedWith);
            proxyDBModel.setIdentityId(IdentityManager.companion.saveIdentity(identity));
            return true;
        }

        /**
         * Uses null-safe equality and calls the setter only on a difference. Example: "a" to "b"
         * sets "b" and returns true, while null to null returns false.
         */
        private final boolean updateIfDifferent(Object current, Object next, final Function1<Object, Unit> setter) {
            if (Intrinsics.areEqual(current, next)) {
                return false;
            }
            setter.invoke(next);
            return true;
        }

        /**
         * Unlike updateIfDifferent, a null current value always triggers the setter, even when
         * next is also null. Example: null to null calls setter(null) and returns true.
         */
        private final boolean updateIfNullOrDifferent(Object current, Object next, final Function1<Object, Unit> setter) {
            if (current == null || !Intrinsics.areEqual(current, next)) {
                setter.invoke(next);
                return true;
            }
            return false;
        }

        /**
         * All three helpers run while the list is being built, so every changed field is already
         * applied to identityDBModel before the results are checked. Example: a new password alone
         * yields true, with the password already set.
         */
        private final boolean identityDiffers(Identity identity, final IdentityDBModel identityDBModel, final Long encryptedWith) {
            List<Boolean> listOf = CollectionsKt.listOf(
                    updateIfNullOrDifferent(identityDBModel.getUsername(), identity.getUsername(), new Function1<Object, Unit>() {
                        @Override // st.Function1
                        public Unit invoke(Object obj) {
                            String str = (String) obj;
                            identityDBModel.setUsername(str);
                            return Unit.INSTANCE;
                        }
                    }),
                    updateIfNullOrDifferent(identityDBModel.getPassword(), identity.getPassword(), new Function1<Object, Unit>() {
                        @Override // st.Function1
                        public Unit invoke(Object obj) {
                            String str = (String) obj;
                            identityDBModel.setPassword(str);
                            return Unit.INSTANCE;
                        }
                    }),
                    updateIfDifferent(identityDBModel.getEncryptedWith(), encryptedWith, new Function1<Object, Unit>() {
                        @Override // st.Function1
                        public Unit invoke(Object obj) {
                            // Null passes through the cast, so a null encryptedWith clears the
                            // stored value.
                            identityDBModel.setEncryptedWith((Long) obj);
                            return Unit.INSTANCE;
                        }
                    }));
            // Returns true as soon as any helper reported a change; an empty list gives false.
            if (listOf == null || !listOf.isEmpty()) {
                Iterator it = listOf.iterator();
                while (it.hasNext()) {
                    if (((Boolean) it.next()).booleanValue()) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Applies type (stored by enum name), host, port, shared flag and encryptedWith onto
         * proxyDBModel and reports whether any of them changed. Example: encryptedWith 3 on an
         * unshared proxy sets shared to true and encryptedWith to 3, and returns true.
         */
        private final boolean proxyDiffers(Proxy proxy, final ProxyDBModel proxyDBModel, final Long encryptedWith) {
            List<Boolean> listOf = CollectionsKt.listOf(
                    updateIfDifferent(proxyDBModel.getType(), proxy.getType().name(), new Function1<Object, Unit>() {
                        @Override // st.Function1
                        public Unit invoke(Object obj) {
                            String str = (String) obj;
                            proxyDBModel.setType(str);
                            return Unit.INSTANCE;
                        }
                    }),
                    updateIfDifferent(proxyDBModel.getHost(), proxy.getHost(), new Function1<Object, Unit>() {
                        @Override // st.Function1
                        public Unit invoke(Object obj) {
                            String str = (String) obj;
                            proxyDBModel.setHost(str);
                            return Unit.INSTANCE;
                        }
                    }),
                    updateIfDifferent(proxyDBModel.getPort(), Integer.valueOf(proxy.getPort()), new Function1<Object, Unit>() {
                        @Override // st.Function1
                        public Unit invoke(Object obj) {
                            // The port arrives boxed as an Integer and is unboxed through Number.
                            proxyDBModel.setPort(((Number) obj).intValue());
                            return Unit.INSTANCE;
                        }
                    }),
                    updateIfDifferent(Boolean.valueOf(proxyDBModel.isShared()), Boolean.valueOf(encryptedWith != null), new Function1<Object, Unit>() {
                        @Override // st.Function1
                        public Unit invoke(Object obj) {
                            proxyDBModel.setShared(((Boolean) obj).booleanValue());
                            return Unit.INSTANCE;
                        }
                    }),
                    updateIfDifferent(proxyDBModel.getEncryptedWith(), encryptedWith, new Function1<Object, Unit>() {
                        @Override // st.Function1
                        public Unit invoke(Object obj) {
                            proxyDBModel.setEncryptedWith((Long) obj);
                            return Unit.INSTANCE;
                        }
                    }));
            if (listOf == null || !listOf.isEmpty()) {
                Iterator it = listOf.iterator();
                while (it.hasNext()) {
                    if (((Boolean) it.next()).booleanValue()) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Returns null for a null proxy. A positive proxy id is returned as-is with nothing
         * written, so changes to an existing proxy need updateProxy. Otherwise a new row is
         * posted, and postItem's result is returned.
         */
        public final Long saveProxy(Proxy proxy, Long encryptedWith) {
            AppComponents appComponents = ProxyManager.getOverrideInstance();
            if (appComponents == null) {
                appComponents = ProxyManager.getDefaultInstance();
            }
            if (proxy == null) {
                return null;
            }
            if (proxy.getId() > 0) {
                return Long.valueOf(proxy.getId());
            }
            ProxyDBModel proxyDBModel = new ProxyDBModel(proxy.getType().name(), proxy.getHost(), proxy.getPort());
            proxyDBModel.setEncryptedWith(encryptedWith);
            Identity identity = proxy.getIdentity();
            if (identity != null) {
                // A positive identity id is linked directly; any other identity receives
                // encryptedWith and is saved first, and the id saveIdentity returns is linked.
                if (identity.getId() > 0) {
                    proxyDBModel.setIdentityId(Long.valueOf(identity.getId()));
                } else {
                    identity.setEncryptedWith(encryptedWith);
                    Long identityId = IdentityManager.companion.saveIdentity(identity);
                    proxyDBModel.setIdentityId(identityId);
                }
            }
            return appComponents.getProxyAdapter().postItem(proxyDBModel);
        }

        /**
         * The linked identity is deleted only when its id is positive and the stored identity is
         * not visible. That deletion also rewrites this proxy's row through IdentityManager's
         * proxy unlinking, before the proxy itself is deleted here.
         */
        public final void deleteProxy(long localId) {
            AppComponents appComponents = ProxyManager.getOverrideInstance();
            if (appComponents == null) {
                appComponents = ProxyManager.getDefaultInstance();
            }
            ProxyDBModel itemByLocalId = appComponents.getProxyListAdapter().getItemByLocalId(localId);
            if (itemByLocalId != null && itemByLocalId.getIdentityId() != null && itemByLocalId.getIdentityId() > 0) {
                IdentityDBAdapter identityQueryAdapter = appComponents.getIdentityQueryAdapter();
                Number identityId = itemByLocalId.getIdentityId();
                Intrinsics.checkNotNullExpressionValue(identityId, "getIdentityId(...)");
                IdentityDBModel itemByLocalId2 = identityQueryAdapter.getItemByLocalId(identityId.longValue());
                if (itemByLocalId2 != null && !itemByLocalId2.isVisible()) {
                    IdentityManager.IdentityManagerCompanion identityManagerCompanion = IdentityManager.companion;
                    Number identityId2 = itemByLocalId.getIdentityId();
                    Intrinsics.checkNotNullExpressionValue(identityId2, "getIdentityId(...)");
                    identityManagerCompanion.deleteIdentity(identityId2.longValue());
                }
            }
            appComponents.getProxyAdapter().deleteItem(itemByLocalId);
        }

        public final Long updateProxy(Proxy proxy, Long encryptedWith) {
            // A null proxy throws immediately.
            Intrinsics.checkNotNullParameter(proxy, "proxy");
            AppComponents appComponents = ProxyManager.getOverrideInstance();
            if (appComponents == null) {
                appComponents = ProxyManager.getDefaultInstance();
            }
            // An id of 0 or below skips every lookup and write, and that id is returned unchanged.
            long id = proxy.getId();
            if (id > 0) {
                ProxyDBModel itemByLocalId = appComponents.getProxyListAdapter().getItemByLocalId(id);
                // A positive id with no stored row returns null instead of the id.
                if (itemByLocalId == null) {
                    return null;
                }
                // Field changes are applied onto the loaded row first; the identity is reconciled
                // next on the same object.
                boolean proxyDiffers = proxyDiffers(proxy, itemByLocalId, encryptedWith);
                Intrinsics.checkNotNull(appComponents);
                // Both checks have already run by this point, and the row is written once if
                // either the fields or the identity link changed.
                if (updateProxyIdentity(appComponents, proxy, itemByLocalId, encryptedWith) | proxyDiffers) {
                    appComponents.getProxyAdapter().putItem(itemByLocalId);
                }
            }
            return Long.valueOf(id);
        }

        private ProxyManagerCompanion() {}
    }
}
