/*
 * Shows a dialog for a sync BulkBadRequest and, if the user confirms, deletes the local record
 * named by the error. showDialog formats the message using describeObject. describeObject matches
 * the error's object type against ObjectType set names, loads the record through an adapter to
 * describe it, and stores the matching resolver callable in the resolver field. The positive
 * button runs applyResolution, which invokes that resolver with the same ids and then starts a
 * full sync. showDialog must therefore run first, and it acts at most once per instance.
 */
package lannovio;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TagDBModel;
import com.server.auditor.ssh.client.database.models.TagHostDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkBadRequest;

import app.di.AppComponents;
import app.di.ServiceModule;

import np.HostManager;

import logging.ErrorLogger;

import app.account.HostRepository;

import st.p_2;

import uu.w2_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class LannoVioDialog {
   /**
    * Used only when applyResolution has no resolver, to encode the object type into the logged
    * error text.
    */
   private final kotlinx.serialization.json.Json messageBuilder = ServiceModule.INSTANCE.getJson();
   /**
    * Assigned in showDialog before the dialog is shown. applyResolution calls startFullSync on it,
    * so applyResolution depends on showDialog having run first.
    */
   private SyncServiceHelper syncServiceHelper;
   /**
    * Set as a side effect of describeObject and read by applyResolution. It stays null when the
    * object type matches no ObjectType, which sends applyResolution to its logging branch.
    */
   private p_2 resolver;
   /**
    * Once true, later showDialog calls on this instance do nothing. Nothing in this class sets it
    * back to false.
    */
   private boolean dialogShown;

   /**
    * The local id is tried first, and the remote id is used only when the local id is null. This
    * precedence is shared by every lookup method below.
    */
   private final String knownHost(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getKnownHostsAdapter();
      KnownHostsDBModel model;
      if (localId != null) {
         model = (KnownHostsDBModel)adapter.getItemByLocalId(localId);
      } else if (remoteId != null) {
         model = (KnownHostsDBModel)adapter.getItemByRemoteId(remoteId);
      } else {
         model = null;
      }

      if (model != null) {
         // The hostname and the public key are joined by a newline, so the description spans two
         // lines.
         return "Known host " + model.getHostname() + "\n" + model.getPublicKey();
      }
      // A missing record is reported, but a placeholder is still returned, so the dialog can show
      // the raw ids instead of failing.
      ErrorLogger.INSTANCE.report(new IllegalArgumentException("LannoVioDialog knownhost_set KnownHostDBModel is null"));
      return "Known host model with localId = " + localId + "; remoteId = " + remoteId;
   }

   private final String hostChainId(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getHostChainAdapter();
      ChainHostsDBModel model;
      if (localId != null) {
         model = (ChainHostsDBModel)adapter.getItemByLocalId(localId);
      } else if (remoteId != null) {
         model = (ChainHostsDBModel)adapter.getItemByRemoteId(remoteId);
      } else {
         model = null;
      }

      if (model != null) {
         // Appends whatever getChainigHosts returns, converted to text by string concatenation.
         return "Host chain " + model.getChainigHosts();
      }
      ErrorLogger.INSTANCE.report(new IllegalArgumentException("LannoVioDialog hostchain_set ChainHostsDBModel is null"));
      return "Host chain model with localId = " + localId + "; remoteId = " + remoteId;
   }

   private final String hostSnippetId(Long localId, Long remoteId) {
      // All three adapters are fetched up front. The host and snippet adapters are needed only
      // when the link row exists.
      DbAdapterAbstract hostSnippetAdapter = AppComponents.getInstance().getHostSnippetAdapter();
      DbAdapterAbstract hostAdapter = AppComponents.getInstance().getHostsAdapter();
      DbAdapterAbstract snippetAdapter = AppComponents.getInstance().getSnippetAdapter();
      SnippetHostDBModel hostSnippetModel;
      if (localId != null) {
         hostSnippetModel = (SnippetHostDBModel)hostSnippetAdapter.getItemByLocalId(localId);
      } else if (remoteId != null) {
         hostSnippetModel = (SnippetHostDBModel)hostSnippetAdapter.getItemByRemoteId(remoteId);
      } else {
         hostSnippetModel = null;
      }

      if (hostSnippetModel != null) {
         // The link's host and snippet ids are looked up as local ids, even when the link itself
         // was found by its remote id.
         HostDBModel hostModel = (HostDBModel)hostAdapter.getItemByLocalId(hostSnippetModel.getHostId());
         SnippetDBModel snippetModel = (SnippetDBModel)snippetAdapter.getItemByLocalId(hostSnippetModel.getSnippetId());
         if (hostModel != null && snippetModel != null) {
            return "Host'n'Snippet bulk model with " + hostModel.getAddress() + " host and " + snippetModel.getTitle() + " snippet";
         }
         // If either end of the link is missing, the stored numeric ids are shown instead of an
         // address and a title.
         return "Host'n'Snippet bulk model with " + hostSnippetModel.getHostId() + " host and " + hostSnippetModel.getSnippetId() + " snippet";
      }
      ErrorLogger.INSTANCE.report(new IllegalArgumentException("LannoVioDialog hostsnippet_set SnippetHostDBModel is null"));
      return "Host'n'Snippet bulk model with localId = " + localId + "; remoteId = " + remoteId;
   }

   private final String snippet(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getSnippetAdapter();
      SnippetDBModel model;
      if (localId != null) {
         model = (SnippetDBModel)adapter.getItemByLocalId(localId);
      } else if (remoteId != null) {
         model = (SnippetDBModel)adapter.getItemByRemoteId(remoteId);
      } else {
         model = null;
      }

      if (model != null) {
         return "Snippet model " + model.getTitle();
      }
      ErrorLogger.INSTANCE.report(new IllegalArgumentException("LannoVioDialog snippet_set SnippetDBModel is null"));
      return "Snippet model with localId = " + localId + "; remoteId = " + remoteId;
   }

   /**
    * When a local id is given but its group is missing or untitled, the method returns "" at once
    * and never tries the remote id.
    */
   private final String groupTitle(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getGroupAdapter();
      if (localId != null) {
         GroupDBModel model = (GroupDBModel)adapter.getItemByLocalId(localId);
         if (model != null) {
            String title = model.getTitle();
            if (title != null) {
               return title;
            }
         }
         return "";
      }
      if (remoteId != null) {
         GroupDBModel model = (GroupDBModel)adapter.getItemByRemoteId(remoteId);
         if (model != null) {
            String title = model.getTitle();
            if (title != null) {
               return title;
            }
         }
      }
      return "";
   }

   private final String sshconfig(Long localId, Long remoteId) {
      DbAdapterAbstract hostAdapter = AppComponents.getInstance().getHostsAdapter();
      DbAdapterAbstract groupAdapter = AppComponents.getInstance().getGroupAdapter();
      ArrayList hosts = new ArrayList<>();
      ArrayList groups = new ArrayList<>();
      // Hosts and groups refer to a config by its local id, so a local id can be used directly in
      // the selection string.
      if (localId != null) {
         List hostList = hostAdapter.getItemList("ssh_config_id = " + localId);
         hosts.addAll(hostList);
         List groupList = groupAdapter.getItemList("ssh_config_id = " + localId);
         groups.addAll(groupList);
      } else if (remoteId != null) {
         // A remote id is first turned into the config's local id through the ssh config adapter.
         // If no config is found, both lists stay empty and the not-related message is returned.
         SyncableModel sshConfig = (SshRemoteConfigDBModel)AppComponents.getInstance().getSshConfigAdapter().getItemByRemoteId(remoteId);
         if (sshConfig != null) {
            List hostList = hostAdapter.getItemList("ssh_config_id = " + sshConfig.getIdInDatabase());
            hosts.addAll(hostList);
            List groupList = groupAdapter.getItemList("ssh_config_id = " + sshConfig.getIdInDatabase());
            groups.addAll(groupList);
         }
      }

      if (hosts.isEmpty() && groups.isEmpty()) {
         return TermiusApplication.getInstance().getString(R.string.dialog_merge_issue_ssh_config_not_related);
      }
      // Hosts take priority over groups, and only the first match is named. For example, two hosts
      // and one group give the first host's address.
      if (!hosts.isEmpty()) {
         String format = TermiusApplication.getInstance().getString(R.string.dialog_merge_issue_ssh_config);
         // Arrays.copyOf with length 1 passes the same single argument on. Here the default locale
         // is used, unlike taghost and pfrule, which pass Locale.ENGLISH.
         return String.format(format, Arrays.copyOf(new Object[]{((HostDBModel)hosts.get(0)).getAddress()}, 1));
      }
      String format = TermiusApplication.getInstance().getString(R.string.dialog_merge_issue_ssh_config_group);
      return String.format(format, Arrays.copyOf(new Object[]{((GroupDBModel)groups.get(0)).getTitle()}, 1));
   }

   private final String proxycommand(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getProxyAdapter();
      ProxyDBModel model;
      if (localId != null) {
         model = (ProxyDBModel)adapter.getItemByLocalId(localId);
      } else if (remoteId != null) {
         model = (ProxyDBModel)adapter.getItemByRemoteId(remoteId);
      } else {
         model = null;
      }

      // A positive port is appended to the host: host "h" with port 22 gives "h:22", and port 0
      // gives just "h". A missing proxy gives "" and, unlike the earlier lookups, is not reported.
      if (model != null && model.getPort() > 0) {
         return model.getHost() + ":" + model.getPort();
      }
      if (model != null) {
         return model.getHost();
      }
      return "";
   }

   /**
    * Mirrors sshconfig, but matches on telnet_config_id and uses the telnet config adapter and the
    * telnet strings.
    */
   private final String telnetconfig(Long localId, Long remoteId) {
      DbAdapterAbstract hostAdapter = AppComponents.getInstance().getHostsAdapter();
      DbAdapterAbstract groupAdapter = AppComponents.getInstance().getGroupAdapter();
      ArrayList hosts = new ArrayList<>();
      ArrayList groups = new ArrayList<>();
      if (localId != null) {
         List hostList = hostAdapter.getItemList("telnet_config_id = " + localId);
         hosts.addAll(hostList);
         List groupList = groupAdapter.getItemList("telnet_config_id = " + localId);
         groups.addAll(groupList);
      } else if (remoteId != null) {
         // A remote id must first be converted to the config's local id, because hosts and groups
         // store the local id in telnet_config_id.
         SyncableModel telnetConfig = (TelnetRemoteConfigDBModel)AppComponents.getInstance().getTelnetConfigAdapter().getItemByRemoteId(remoteId);
         if (telnetConfig != null) {
            List hostList = hostAdapter.getItemList("telnet_config_id = " + telnetConfig.getIdInDatabase());
            hosts.addAll(hostList);
            List groupList = groupAdapter.getItemList("telnet_config_id = " + telnetConfig.getIdInDatabase());
            groups.addAll(groupList);
         }
      }

      if (hosts.isEmpty() && groups.isEmpty()) {
         return TermiusApplication.getInstance().getString(R.string.dialog_merge_issue_telnet_config_not_related);
      }
      if (!hosts.isEmpty()) {
         String format = TermiusApplication.getInstance().getString(R.string.dialog_merge_issue_telnet_config);
         return String.format(format, Arrays.copyOf(new Object[]{((HostDBModel)hosts.get(0)).getAddress()}, 1));
      }
      String format = TermiusApplication.getInstance().getString(R.string.dialog_merge_issue_telnet_config_group);
      return String.format(format, Arrays.copyOf(new Object[]{((GroupDBModel)groups.get(0)).getTitle()}, 1));
   }

   /**
    * Returns the key's label. A missing key or a null label both give "".
    */
   private final String sshkeycrypt(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getSshKeyAdapter();
      SshKeyDBModel model;
      if (localId != null) {
         model = (SshKeyDBModel)adapter.getItemByLocalId(localId);
      } else if (remoteId != null) {
         model = (SshKeyDBModel)adapter.getItemByRemoteId(remoteId);
      } else {
         model = null;
      }

      if (model != null) {
         String label = model.getLabel();
         if (label != null) {
            return label;
         }
      }
      return "";
   }

   private final String taghost(Long localId, Long remoteId) {
      DbAdapterAbstract taghostAdapter = AppComponents.getInstance().getTagHostAdapter();
      DbAdapterAbstract tagAdapter = AppComponents.getInstance().getTagAdapter();
      DbAdapterAbstract hostAdapter = AppComponents.getInstance().getHostsAdapter();
      TagHostDBModel tagHostModel;
      if (localId != null) {
         tagHostModel = (TagHostDBModel)taghostAdapter.getItemByLocalId(localId);
      } else if (remoteId != null) {
         tagHostModel = (TagHostDBModel)taghostAdapter.getItemByRemoteId(remoteId);
      } else {
         tagHostModel = null;
      }

      // The tag and the host are both looked up by the local ids stored in the link. If either is
      // missing the result is "", with no report.
      if (tagHostModel != null) {
         TagDBModel tagModel = (TagDBModel)tagAdapter.getItemByLocalId(tagHostModel.getTagId());
         HostDBModel hostModel = (HostDBModel)hostAdapter.getItemByLocalId(tagHostModel.getHostId());
         if (tagModel != null && hostModel != null) {
            String format = TermiusApplication.getInstance().getResources().getString(R.string.dialog_merge_issue_tag_host);
            // The host address is the first format argument and the tag title the second.
            // Locale.ENGLISH keeps number formatting independent of the device locale.
            return String.format(Locale.ENGLISH, format, Arrays.copyOf(new Object[]{hostModel.getAddress(), tagModel.getTitle()}, 2));
         }
      }
      return "";
   }

   private final String tagname(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getTagAdapter();
      TagDBModel model;
      if (localId != null) {
         model = (TagDBModel)adapter.getItemByLocalId(localId);
      } else if (remoteId != null) {
         model = (TagDBModel)adapter.getItemByRemoteId(remoteId);
      } else {
         model = null;
      }

      if (model != null) {
         String title = model.getTitle();
         if (title != null) {
            return title;
         }
      }
      return "";
   }

   /**
    * Returns "" when no rule is found. Otherwise the message is formatted from the rule's host,
    * local port and remote port, in that order, with Locale.ENGLISH.
    */
   private final String pfrule(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getPortForwardingRuleAdapter();
      RuleDBModel pfRuleModel;
      if (localId != null) {
         pfRuleModel = (RuleDBModel)adapter.getItemByLocalId(localId);
      } else if (remoteId != null) {
         pfRuleModel = (RuleDBModel)adapter.getItemByRemoteId(remoteId);
      } else {
         pfRuleModel = null;
      }

      if (pfRuleModel != null) {
         String format = TermiusApplication.getInstance().getResources().getString(R.string.dialog_merge_issue_pfrule);
         return String.format(Locale.ENGLISH, format, Arrays.copyOf(new Object[]{pfRuleModel.getHost(), pfRuleModel.getLocalPort(), pfRuleModel.getRemotePort()}, 3));
      }
      return "";
   }

   private final String identity(Long localId, Long remoteId) {
      // Unlike the other lookups, this one uses the typed IdentityDBAdapter, so no cast is needed.
      IdentityDBAdapter adapter = AppComponents.getInstance().getIdentityAdapter();
      IdentityDBModel model;
      if (localId != null) {
         model = adapter.getItemByLocalId(localId);
      } else if (remoteId != null) {
         model = adapter.getItemByRemoteId(remoteId);
      } else {
         model = null;
      }

      if (model != null) {
         CharSequence title = model.getTitle();
         // Both a null title and an empty title fall through to the username. For example, title
         // "" with username "root" gives "root".
         if (title != null && title.length() != 0) {
            return model.getTitle();
         }
      }

      if (model != null) {
         return model.getUsername();
      }
      return "";
   }

   private final String host(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getHostsAdapter();
      HostRepository hostRepository = AppComponents.getInstance().getHostRepository();
      // A local id goes through HostRepository and HostManager.getDisplayName. A remote id goes
      // through the hosts adapter and uses the raw title. So the same host can be described
      // differently depending on which id the error carries.
      if (localId != null) {
         Host host = hostRepository.getHostById(localId);
         if (host != null) {
            return HostManager.getDisplayName(host);
         }
         return "";
      }
      if (remoteId != null) {
         HostDBModel model = (HostDBModel)adapter.getItemByRemoteId(remoteId);
         if (model != null) {
            String title = model.getTitle();
            if (title != null) {
               return title;
            }
         }
      }
      return "";
   }

   // Picks the resolver for the object type and returns a description of the object.
   private final String describeObject(String objectType, Long localId, Long remoteId) {
      // Each branch sets resolver before describing the object, so the description and the later
      // deletion always refer to the same type. Matching is exact, case-sensitive equality with
      // the set name, and a null objectType matches no branch.
      if (ObjectType.Group.getSetName().equals(objectType)) {
         this.resolver = new GroupResolver(this);
         return this.groupTitle(localId, remoteId);
      }
      if (ObjectType.Host.getSetName().equals(objectType)) {
         this.resolver = new HostResolver(this);
         return this.host(localId, remoteId);
      }
      if (ObjectType.SshConfig.getSetName().equals(objectType)) {
         this.resolver = new SshConfigResolver(this);
         return this.sshconfig(localId, remoteId);
      }
      if (ObjectType.TelnetConfig.getSetName().equals(objectType)) {
         this.resolver = new TelnetConfigResolver(this);
         return this.telnetconfig(localId, remoteId);
      }
      if (ObjectType.Proxy.getSetName().equals(objectType)) {
         this.resolver = new ProxyCommandResolver(this);
         return this.proxycommand(localId, remoteId);
      }
      if (ObjectType.Identity.getSetName().equals(objectType)) {
         this.resolver = new IdentityResolver(this);
         return this.identity(localId, remoteId);
      }
      if (ObjectType.SshKey.getSetName().equals(objectType)) {
         this.resolver = new SshKeyResolver(this);
         return this.sshkeycrypt(localId, remoteId);
      }
      if (ObjectType.Tag.getSetName().equals(objectType)) {
         this.resolver = new TagResolver(this);
         return this.tagname(localId, remoteId);
      }
      if (ObjectType.TagHost.getSetName().equals(objectType)) {
         this.resolver = new TagHostResolver(this);
         return this.taghost(localId, remoteId);
      }
      if (ObjectType.PfRule.getSetName().equals(objectType)) {
         this.resolver = new PortForwardingRuleResolver(this);
         return this.pfrule(localId, remoteId);
      }
      if (ObjectType.HostSnippet.getSetName().equals(objectType)) {
         this.resolver = new HostSnippetResolver(this);
         return this.hostSnippetId(localId, remoteId);
      }
      if (ObjectType.Snippet.getSetName().equals(objectType)) {
         this.resolver = new SnippetResolver(this);
         return this.snippet(localId, remoteId);
      }
      if (ObjectType.KnownHost.getSetName().equals(objectType)) {
         this.resolver = new KnownHostResolver(this);
         return this.knownHost(localId, remoteId);
      }
      if (ObjectType.HostChain.getSetName().equals(objectType)) {
         this.resolver = new HostChainResolver(this);
         return this.hostChainId(localId, remoteId);
      }
      // An unmatched type leaves resolver unchanged. Because showDialog calls this method only
      // once per instance, resolver is still null, and applyResolution will log instead of
      // deleting.
      boolean hasLocalId = localId != null;
      boolean hasRemoteId = remoteId != null;
      ErrorLogger.INSTANCE.report(new IllegalArgumentException("LannoVioResolver cannot handle " + objectType + " object hasLocalId=" + hasLocalId + "; hasRemoteId=" + hasRemoteId));
      return "Cannot handle " + objectType + " object with local id = " + localId + "; remote id = " + remoteId;
   }

   // Returns the part of the set name before the first underscore.
   private final String shortClassName(String objectType) {
      // split with limit 0 splits at every underscore, and element 0 is the text before the first
      // one. For example, "sshkeycrypt_set" gives "sshkeycrypt", "_x" gives "", and a name without
      // an underscore is returned unchanged.
      if (StringsKt.contains(objectType, "_", false)) {
         return StringsKt.split(objectType, new String[]{"_"}, false, 0).toArray(new String[0])[0];
      }
      return objectType;
   }

   /**
    * References are cleared before the row is removed, so no host or subgroup is left pointing at
    * a deleted group. A remote id is first resolved to the row to get its local id, and nothing
    * happens if that row is missing.
    */
   private final void groupResolver(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getGroupAdapter();
      if (localId != null) {
         this.unlinkGroup(localId);
         adapter.removeItemByLocalId(localId);
         return;
      }
      if (remoteId != null) {
         SyncableModel group = (GroupDBModel)adapter.getItemByRemoteId(remoteId);
         if (group != null) {
            this.unlinkGroup(group.getIdInDatabase());
            adapter.removeItemByRemoteId(remoteId);
         }
      }
   }

   /**
    * Chain rows are deleted directly, with no references cleared first. As with all resolvers, the
    * local id wins when both ids are given.
    */
   private final void hostChainResolver(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getHostChainAdapter();
      if (localId != null) {
         adapter.removeItemByLocalId(localId);
         return;
      }
      if (remoteId != null) {
         adapter.removeItemByRemoteId(remoteId);
      }
   }

   /**
    * unlinkHost deletes the host's tag links and snippet links before the host row itself is
    * removed.
    */
   private final void hostResolver(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getHostsAdapter();
      if (localId != null) {
         this.unlinkHost(localId);
         adapter.removeItemByLocalId(localId);
         return;
      }
      if (remoteId != null) {
         SyncableModel host = (HostDBModel)adapter.getItemByRemoteId(remoteId);
         if (host != null) {
            this.unlinkHost(host.getIdInDatabase());
            adapter.removeItemByRemoteId(remoteId);
         }
      }
   }

   /**
    * Deletes only the link row. The host and the snippet it joins are left in place.
    */
   private final void hostSnippetResolver(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getHostSnippetAdapter();
      if (localId != null) {
         adapter.removeItemByLocalId(localId);
         return;
      }
      if (remoteId != null) {
         adapter.removeItemByRemoteId(remoteId);
      }
   }

   private final void identityResolver(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getIdentityAdapter();
      if (localId != null) {
         this.unlinkIdentity(localId);
         adapter.removeItemByLocalId(localId);
         return;
      }
      if (remoteId != null) {
         SyncableModel identity = (IdentityDBModel)adapter.getItemByRemoteId(remoteId);
         if (identity != null) {
            this.unlinkIdentity(identity.getIdInDatabase());
            adapter.removeItemByRemoteId(remoteId);
         }
      }
   }

   /**
    * Deletes the known host row directly. When both ids are null, nothing happens.
    */
   private final void knownHostResolver(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getKnownHostsAdapter();
      if (localId != null) {
         adapter.removeItemByLocalId(localId);
         return;
      }
      if (remoteId != null) {
         adapter.removeItemByRemoteId(remoteId);
      }
   }

   /**
    * Removes the port forwarding rule directly, with no other rows touched.
    */
   private final void portForwardingRuleResolver(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getPortForwardingRuleAdapter();
      if (localId != null) {
         adapter.removeItemByLocalId(localId);
         return;
      }
      if (remoteId != null) {
         adapter.removeItemByRemoteId(remoteId);
      }
   }

   /**
    * unlinkProxyCommand first clears proxy_id on the ssh configs that use this proxy, so none is
    * left pointing at the removed row.
    */
   private final void proxyCommandResolver(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getProxyAdapter();
      if (localId != null) {
         this.unlinkProxyCommand(localId);
         adapter.removeItemByLocalId(localId);
         return;
      }
      if (remoteId != null) {
         SyncableModel proxyCommand = (ProxyDBModel)adapter.getItemByRemoteId(remoteId);
         if (proxyCommand != null) {
            this.unlinkProxyCommand(proxyCommand.getIdInDatabase());
            adapter.removeItemByRemoteId(remoteId);
         }
      }
   }

   /**
    * The dialog is cancelled before the resolution runs. The instance is passed in explicitly
    * because the button lambda in showDialog calls this static method.
    */
   private static final void onResolveClicked(LannoVioDialog dialog, BulkBadRequest bulkError, DialogInterface dialogInterface, int which) {
      dialogInterface.cancel();
      dialog.applyResolution(bulkError);
   }

   /**
    * Only closes the dialog. Nothing is deleted and no sync is started.
    */
   private static final void onCancelClicked(DialogInterface dialogInterface, int which) {
      dialogInterface.cancel();
   }

   /**
    * unlinkSnippet deletes every host-snippet link to this snippet, so no link rows are left
    * referring to a missing snippet.
    */
   private final void snippetResolver(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getSnippetAdapter();
      if (localId != null) {
         this.unlinkSnippet(localId);
         adapter.removeItemByLocalId(localId);
         return;
      }
      if (remoteId != null) {
         SyncableModel snippet = (SnippetDBModel)adapter.getItemByRemoteId(remoteId);
         if (snippet != null) {
            this.unlinkSnippet(snippet.getIdInDatabase());
            adapter.removeItemByRemoteId(remoteId);
         }
      }
   }

   /**
    * Hosts and groups that use this config have their ssh_config_id cleared before the config row
    * is removed.
    */
   private final void sshConfigResolver(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getSshConfigAdapter();
      if (localId != null) {
         this.unlinkSshConfig(localId);
         adapter.removeItemByLocalId(localId);
         return;
      }
      if (remoteId != null) {
         SyncableModel sshConfig = (SshRemoteConfigDBModel)adapter.getItemByRemoteId(remoteId);
         if (sshConfig != null) {
            this.unlinkSshConfig(sshConfig.getIdInDatabase());
            adapter.removeItemByRemoteId(remoteId);
         }
      }
   }

   /**
    * This static method lets GroupResolver reach the private groupResolver. The other resolve*
    * methods below do the same for their types.
    */
   public static final void resolveGroup(LannoVioDialog dialog, Long localId, Long remoteId) {
      dialog.groupResolver(localId, remoteId);
   }

   /**
    * Identities that use this key have their ssh_key_id cleared before the key row is deleted.
    */
   private final void sshKeyResolver(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getSshKeyAdapter();
      if (localId != null) {
         this.unlinkSshKey(localId);
         adapter.removeItemByLocalId(localId);
         return;
      }
      if (remoteId != null) {
         SyncableModel sshKey = (SshKeyDBModel)adapter.getItemByRemoteId(remoteId);
         if (sshKey != null) {
            this.unlinkSshKey(sshKey.getIdInDatabase());
            adapter.removeItemByRemoteId(remoteId);
         }
      }
   }

   public static final void resolveHostChain(LannoVioDialog dialog, Long localId, Long remoteId) {
      dialog.hostChainResolver(localId, remoteId);
   }

   /**
    * The resolver receives the same local and remote ids that describeObject used to build the
    * message.
    */
   private final void applyResolution(BulkBadRequest error) {
      p_2 temp = this.resolver;
      if (temp != null) {
         temp.invoke(error.getLocalId(), error.getRemoteId());
      } else {
         kotlinx.serialization.json.Json builder = this.messageBuilder;
         String objectType = error.getObjectType();
         // The result of getSerializersModule is not used.
         builder.getSerializersModule();
         // Encodes objectType with the serializer w2_2.a, and the result goes into the logged
         // message.
         String encodedType = builder.encodeToString(w2_2.a, objectType);
         ErrorLogger.INSTANCE.report(new IllegalStateException("Cannot handle merge issue by error: " + error.getErrorMessage() + "; {" + encodedType + "}"));
      }

      // A full sync starts in both branches, whether or not anything was deleted.
      this.syncServiceHelper.startFullSync();
   }

   public static final void resolveHost(LannoVioDialog dialog, Long localId, Long remoteId) {
      dialog.hostResolver(localId, remoteId);
   }

   /**
    * Deletes the tag-host link row. The tag and the host themselves are kept.
    */
   private final void tagHostResolver(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getTagHostAdapter();
      if (localId != null) {
         adapter.removeItemByLocalId(localId);
         return;
      }
      if (remoteId != null) {
         adapter.removeItemByRemoteId(remoteId);
      }
   }

   public static final void resolveHostSnippet(LannoVioDialog dialog, Long localId, Long remoteId) {
      dialog.hostSnippetResolver(localId, remoteId);
   }

   /**
    * unlinkTag deletes all links between this tag and hosts before the tag row is removed.
    */
   private final void tagResolver(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getTagAdapter();
      if (localId != null) {
         this.unlinkTag(localId);
         adapter.removeItemByLocalId(localId);
         return;
      }
      if (remoteId != null) {
         SyncableModel tag = (TagDBModel)adapter.getItemByRemoteId(remoteId);
         if (tag != null) {
            this.unlinkTag(tag.getIdInDatabase());
            adapter.removeItemByRemoteId(remoteId);
         }
      }
   }

   public static final void resolveIdentity(LannoVioDialog dialog, Long localId, Long remoteId) {
      dialog.identityResolver(localId, remoteId);
   }

   /**
    * Hosts and groups that use this telnet config have their telnet_config_id cleared before the
    * config row is removed.
    */
   private final void telnetConfigResolver(Long localId, Long remoteId) {
      DbAdapterAbstract adapter = AppComponents.getInstance().getTelnetConfigAdapter();
      if (localId != null) {
         this.unlinkTelnetConfig(localId);
         adapter.removeItemByLocalId(localId);
         return;
      }
      if (remoteId != null) {
         SyncableModel telnetConfig = (TelnetRemoteConfigDBModel)adapter.getItemByRemoteId(remoteId);
         if (telnetConfig != null) {
            this.unlinkTelnetConfig(telnetConfig.getIdInDatabase());
            adapter.removeItemByRemoteId(remoteId);
         }
      }
   }

   public static final void resolveKnownHost(LannoVioDialog dialog, Long localId, Long remoteId) {
      dialog.knownHostResolver(localId, remoteId);
   }

   public static final void resolvePfRule(LannoVioDialog dialog, Long localId, Long remoteId) {
      dialog.portForwardingRuleResolver(localId, remoteId);
   }

   public static final void resolveProxyCommand(LannoVioDialog dialog, Long localId, Long remoteId) {
      dialog.proxyCommandResolver(localId, remoteId);
   }

   public static final void resolveSnippet(LannoVioDialog dialog, Long localId, Long remoteId) {
      dialog.snippetResolver(localId, remoteId);
   }

   public static final void resolveSshConfig(LannoVioDialog dialog, Long localId, Long remoteId) {
      dialog.sshConfigResolver(localId, remoteId);
   }

   public static final void resolveSshKey(LannoVioDialog dialog, Long localId, Long remoteId) {
      dialog.sshKeyResolver(localId, remoteId);
   }

   public static final void resolveTagHost(LannoVioDialog dialog, Long localId, Long remoteId) {
      dialog.tagHostResolver(localId, remoteId);
   }

   public static final void resolveTag(LannoVioDialog dialog, Long localId, Long remoteId) {
      dialog.tagResolver(localId, remoteId);
   }

   public static final void resolveTelnetConfig(LannoVioDialog dialog, Long localId, Long remoteId) {
      dialog.telnetConfigResolver(localId, remoteId);
   }

   /**
    * Parameter group_id is a local id. Each child host has its group id cleared and each listed
    * group has its parent id cleared, and every row is written back with editByLocalId so its
    * local id is kept.
    */
   private final void unlinkGroup(long group_id) {
      GroupDBAdapter groupAdapter = AppComponents.getInstance().getGroupAdapter();
      HostsDBAdapter hostAdapter = AppComponents.getInstance().getHostsAdapter();
      Iterable childHosts = hostAdapter.getItemsListByGroupId(group_id);
      for (HostDBModel childHost : (Iterable<HostDBModel>)childHosts) {
         childHost.setGroupId(null);
         hostAdapter.editByLocalId(childHost.getIdInDatabase(), childHost);
      }

      Iterable subgroups = groupAdapter.getItemsListByGroupId(group_id);
      for (GroupDBModel subgroup : (Iterable<GroupDBModel>)subgroups) {
         subgroup.setParentGroupId(null);
         groupAdapter.editByLocalId(subgroup.getIdInDatabase(), subgroup);
      }
   }

   /**
    * Deletes rows rather than editing them. Every tag-host and host-snippet link whose host_id
    * equals hostId is removed.
    */
   private final void unlinkHost(long hostId) {
      DbAdapterAbstract taghostAdapter = AppComponents.getInstance().getTagHostAdapter();
      DbAdapterAbstract hostSnippetAdapter = AppComponents.getInstance().getHostSnippetAdapter();
      taghostAdapter.remove("host_id == " + hostId);
      hostSnippetAdapter.remove("host_id == " + hostId);
   }

   /**
    * Clears identity_id in three tables: ssh configs, telnet configs and proxies. Each row is
    * saved back under its own local id.
    */
   private final void unlinkIdentity(long identityId) {
      DbAdapterAbstract sshConfigAdapter = AppComponents.getInstance().getSshConfigAdapter();
      DbAdapterAbstract telnetConfigAdapter = AppComponents.getInstance().getTelnetConfigAdapter();
      DbAdapterAbstract proxyAdapter = AppComponents.getInstance().getProxyAdapter();
      Iterable sshConfigs = sshConfigAdapter.getItemList("identity_id = " + identityId);
      for (SshRemoteConfigDBModel sshConfig : (Iterable<SshRemoteConfigDBModel>)sshConfigs) {
         sshConfig.setIdentityId(null);
         sshConfigAdapter.editByLocalId(sshConfig.getIdInDatabase(), sshConfig);
      }

      Iterable telnetConfigs = telnetConfigAdapter.getItemList("identity_id = " + identityId);
      for (TelnetRemoteConfigDBModel telnetConfig : (Iterable<TelnetRemoteConfigDBModel>)telnetConfigs) {
         telnetConfig.setIdentityId(null);
         telnetConfigAdapter.editByLocalId(telnetConfig.getIdInDatabase(), telnetConfig);
      }

      Iterable proxies = proxyAdapter.getItemList("identity_id = " + identityId);
      for (ProxyDBModel proxy : (Iterable<ProxyDBModel>)proxies) {
         proxy.setIdentityId(null);
         proxyAdapter.editByLocalId(proxy.getIdInDatabase(), proxy);
      }
   }

   /**
    * Only ssh configs are checked for proxy_id. The query result is copied into a new list before
    * the loop edits rows.
    */
   private final void unlinkProxyCommand(long proxyId) {
      DbAdapterAbstract sshConfigAdapter = AppComponents.getInstance().getSshConfigAdapter();
      ArrayList sshConfigs = new ArrayList<>();
      List sshConfigList = sshConfigAdapter.getItemList("proxy_id = " + proxyId);
      sshConfigs.addAll(sshConfigList);
      for (SshRemoteConfigDBModel sshConfig : (ArrayList<SshRemoteConfigDBModel>)sshConfigs) {
         sshConfig.setProxyId(null);
         sshConfigAdapter.editByLocalId(sshConfig.getIdInDatabase(), sshConfig);
      }
   }

   /**
    * Each link is deleted by its own local id, one row at a time.
    */
   private final void unlinkSnippet(long snippetId) {
      DbAdapterAbstract hostSnippetAdapter = AppComponents.getInstance().getHostSnippetAdapter();
      Iterable hostSnippets = hostSnippetAdapter.getItemList("snippet_id = " + snippetId);
      for (SnippetHostDBModel entityHostSnippet : (Iterable<SnippetHostDBModel>)hostSnippets) {
         hostSnippetAdapter.removeItemByLocalId(entityHostSnippet.getIdInDatabase());
      }
   }

   /**
    * Both queries run before any edits, so clearing hosts cannot change which groups are found.
    * Each host and group then has ssh_config_id set to null.
    */
   private final void unlinkSshConfig(long sshConfigId) {
      DbAdapterAbstract hostAdapter = AppComponents.getInstance().getHostsAdapter();
      DbAdapterAbstract groupAdapter = AppComponents.getInstance().getGroupAdapter();
      ArrayList hosts = new ArrayList<>();
      ArrayList groups = new ArrayList<>();
      List hostList = hostAdapter.getItemList("ssh_config_id = " + sshConfigId);
      hosts.addAll(hostList);
      List groupList = groupAdapter.getItemList("ssh_config_id = " + sshConfigId);
      groups.addAll(groupList);
      for (HostDBModel host : (ArrayList<HostDBModel>)hosts) {
         host.setSshConfigId(null);
         hostAdapter.editByLocalId(host.getIdInDatabase(), host);
      }

      for (GroupDBModel group : (ArrayList<GroupDBModel>)groups) {
         group.setSshConfigId(null);
         groupAdapter.editByLocalId(group.getIdInDatabase(), group);
      }
   }

   /**
    * Identities keep existing, with their key reference set to null.
    */
   private final void unlinkSshKey(long sshKeyId) {
      DbAdapterAbstract identityAdapter = AppComponents.getInstance().getIdentityAdapter();
      Iterable identities = identityAdapter.getItemList("ssh_key_id = " + sshKeyId);
      for (IdentityDBModel entityIdentity : (Iterable<IdentityDBModel>)identities) {
         entityIdentity.setSshKeyId(null);
         identityAdapter.editByLocalId(entityIdentity.getIdInDatabase(), entityIdentity);
      }
   }

   /**
    * Deletes each tag-host link for this tag by its own local id.
    */
   private final void unlinkTag(long tag_id) {
      DbAdapterAbstract taghostAdapter = AppComponents.getInstance().getTagHostAdapter();
      Iterable tagHosts = taghostAdapter.getItemList("tag_id = " + tag_id);
      for (TagHostDBModel entityTaghost : (Iterable<TagHostDBModel>)tagHosts) {
         taghostAdapter.removeItemByLocalId(entityTaghost.getIdInDatabase());
      }
   }

   /**
    * Same steps as unlinkSshConfig, but for telnet_config_id and the telnet setters.
    */
   private final void unlinkTelnetConfig(long telnetConfigId) {
      DbAdapterAbstract hostAdapter = AppComponents.getInstance().getHostsAdapter();
      DbAdapterAbstract groupAdapter = AppComponents.getInstance().getGroupAdapter();
      ArrayList hosts = new ArrayList<>();
      ArrayList groups = new ArrayList<>();
      List hostList = hostAdapter.getItemList("telnet_config_id = " + telnetConfigId);
      hosts.addAll(hostList);
      List groupList = groupAdapter.getItemList("telnet_config_id = " + telnetConfigId);
      groups.addAll(groupList);
      for (HostDBModel hostDBModel : (ArrayList<HostDBModel>)hosts) {
         hostDBModel.setTelnetConfigId(null);
         hostAdapter.editByLocalId(hostDBModel.getIdInDatabase(), hostDBModel);
      }

      for (GroupDBModel groupDBModel : (ArrayList<GroupDBModel>)groups) {
         groupDBModel.setTelnetConfigId(null);
         groupAdapter.editByLocalId(groupDBModel.getIdInDatabase(), groupDBModel);
      }
   }

   public final void showDialog(Context context, BulkBadRequest bulkError, SyncServiceHelper syncServiceHelper) {
      // The dialog is built only when this instance has not shown one yet and the error carries
      // at least one id and a message. As a result, describeObject never sees both ids null from here.
      if (!this.dialogShown && bulkError != null && (bulkError.getLocalId() != null || bulkError.getRemoteId() != null) && bulkError.getErrorMessage() != null) {
         // The helper is stored before the dialog can be clicked, because applyResolution uses it
         // to start the full sync.
         this.syncServiceHelper = syncServiceHelper;
         ge.b_2 builder = new ge.b_2(context).setTitle(R.string.dialog_title_merge_issue).setIcon(android.R.drawable.ic_dialog_alert);
         String format = context.getString(R.string.dialog_message_merge_issue);
         // describeObject runs here, so resolver is set before either button can be pressed. Both
         // arguments are derived from the object type: for "host_set" the type label is "host",
         // followed by the host's description.
         String htmlString = String.format(format, Arrays.copyOf(new Object[]{this.shortClassName(bulkError.getObjectType()), this.describeObject(bulkError.getObjectType(), bulkError.getLocalId(), bulkError.getRemoteId())}, 2));
         LannoVioDialog dialog = this;
         // The formatted text is parsed as HTML. The positive button cancels the dialog and then
         // applies the resolution, while the negative button only cancels.
         builder.setMessage(Html.fromHtml(htmlString))
               .setPositiveButton(R.string.dialog_positive_merge_issue, (dialogInterface, which) -> onResolveClicked(dialog, bulkError, dialogInterface, which))
               .setNegativeButton(R.string.cancel, (dialogInterface, which) -> onCancelClicked(dialogInterface, which))
               .show();
         // The flag is set only after show(), so an error with no id or no message never blocks a
         // later, valid error.
         this.dialogShown = true;
      }
   }

   /**
    * Each constant pairs a type with the set name that describeObject compares against
    * BulkBadRequest.getObjectType. shortClassName shows the part of that name before the
    * underscore.
    */
   public enum ObjectType {
      Group("group_set"),
      SshConfig("sshconfig_set"),
      TelnetConfig("telnetconfig_set"),
      Host("host_set"),
      Identity("identity_set"),
      PfRule("pfrule_set"),
      Tag("tag_set"),
      TagHost("taghost_set"),
      HostSnippet("hostsnippet_set"),
      Proxy("proxycommand_set"),
      Snippet("snippet_set"),
      KnownHost("knownhost_set"),
      HostChain("hostchain_set"),
      SshKey("sshkeycrypt_set");

      private final String setName;

      ObjectType(String setName) {
         this.setName = setName;
      }

      public final String getSetName() {
         return this.setName;
      }
   }
}
