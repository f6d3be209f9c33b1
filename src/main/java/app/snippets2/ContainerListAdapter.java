/*
 * Feeds a RecyclerView from a ContainerItem list that the adapter holds by reference. The item's
 * getViewType picks one of four holders in onCreateViewHolder, and bindItem binds each holder to
 * the item kind that matches it. Stable ids are switched on, so getItemId must give each item a
 * steady id, and getPositionForId maps an id back to a position. replaceItems changes the list in
 * place, and every holder gets the same click listener.
 */
package app.snippets2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BaseRecyclerAdapter;
import app.containers.ContainerItem;
import app.containers.DividerHolder;
import app.containers.DividerItem;
import app.containers.HostHolder;
import app.containers.HostItem;
import app.containers.IdentityCopier;
import app.containers.ProxyCopier;
import app.containers.SnippetCopier;
import app.containers.SnippetCopierHolder;
import app.databinding.DividerBinding;
import app.databinding.HostBinding;
import app.databinding.ProxyItemBinding;
import app.databinding.SnippetCopierItemBinding;
import app.hosts.menu.ContainerClickListener;
import app.team.ui.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class ContainerListAdapter extends BaseRecyclerAdapter {

  /**
   * This is the caller's own list, not a copy, so outside changes reach getItemCount and binding.
   */
  private final ArrayList<ContainerItem> containerList;
  private final ContainerClickListener interactListener;

  public ContainerListAdapter(ArrayList<ContainerItem> containerList,
      ContainerClickListener onItemInteractListener) {
    this.containerList = containerList;
    this.interactListener = onItemInteractListener;
    // With stable ids on, RecyclerView keys each row by getItemId, so an item must keep its id
    // across rebinds.
    setHasStableIds(true);
  }

  @Override
  protected Integer getPositionForId(long requestId) {
    int itemsSize = containerList.size();
    for (int i = 0; i < itemsSize; i++) {
      if (getItemId(i) == requestId) {
        return i;
      }
    }
    return null;
  }

  @Override
  public int getItemCount() {
    return containerList.size();
  }

  @Override
  public long getItemId(int position) {
    // The id is taken from the item's content: the host's own id, or the hash of the snippet or
    // identity. A DividerItem gets a fixed constant, and any other subtype throws.
    ContainerItem containerItem = containerList.get(position);
    long id;
    if (containerItem instanceof DividerItem) {
      id = -870787767;
    } else if (containerItem instanceof SnippetCopier) {
      // The int hash widens to long, so snippet ids always fall within the int range.
      id = ((SnippetCopier)containerItem).getSnippet().hashCode();
    } else if (containerItem instanceof HostItem) {
      id = ((HostItem)containerItem).getHost().getId();
    } else if (containerItem instanceof IdentityCopier) {
      id = ((IdentityCopier)containerItem).getIdentity().hashCode();
    } else {
      throw new NoWhenBranchMatchedException();
    }
    return id;
  }

  @Override
  public int getItemViewType(int position) {
    // onCreateViewHolder only knows the types 0 to 3, so any other value returned here throws
    // there.
    return containerList.get(position).getViewType();
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    BaseViewHolder viewHolder;
    // The cases are 0 snippet, 1 divider, 2 host and 3 proxy. Each binding is inflated with
    // attachToParent false, since RecyclerView attaches the view itself.
    switch (viewType) {
      case 3:
        ProxyItemBinding proxyItemBinding = ProxyItemBinding.inflate(inflater, parent, false);
        viewHolder = new ProxyCopier(proxyItemBinding, interactListener);
        break;
      case 2:
        HostBinding hostBinding = HostBinding.inflate(inflater, parent, false);
        viewHolder = new HostHolder(hostBinding, interactListener);
        break;
      case 1:
        DividerBinding dividerBinding = DividerBinding.inflate(inflater, parent, false);
        viewHolder = new DividerHolder(dividerBinding, interactListener);
        break;
      case 0:
        SnippetCopierItemBinding snippetBinding = SnippetCopierItemBinding.inflate(inflater,
            parent, false);
          viewHolder = new SnippetCopierHolder(snippetBinding, interactListener);
        break;
      default:
        throw new IllegalArgumentException("Unsupported view type");
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,
      int position) {
    // The cast holds because onCreateViewHolder only returns BaseViewHolder subtypes.
    bindItem((BaseViewHolder) holder, position);
  }

  /**
   * Each branch binds only when the holder and the item form one of four fixed pairs. The checked
   * flag is always false, and the other arguments are the same in every branch.
   */
  public void bindItem(BaseViewHolder holder, int position) {
    ContainerItem containerItem = containerList.get(position);
    boolean isChecked = false;

    if (holder instanceof SnippetCopierHolder && containerItem instanceof SnippetCopier) {
      SnippetCopier copier = (SnippetCopier) containerItem;
      SnippetCopierHolder copierHolder = (SnippetCopierHolder) holder;
      BaseViewHolder.bind(copierHolder, copier, isChecked, false, 6, null);
     } 
     else if (holder instanceof DividerHolder && containerItem instanceof DividerItem) {
      DividerItem divider = (DividerItem) containerItem;
      DividerHolder dividerHolder = (DividerHolder) holder;
      BaseViewHolder.bind(dividerHolder, divider, isChecked, false, 6, null);
    } 
    else if (holder instanceof HostHolder && containerItem instanceof HostItem) {
      HostItem host = (HostItem) containerItem;
      HostHolder hostHolder = (HostHolder) holder;
      BaseViewHolder.bind(hostHolder, host, isChecked, false, 6, null);
    } 
    else if (holder instanceof ProxyCopier && containerItem instanceof IdentityCopier) {
      IdentityCopier identity = (IdentityCopier) containerItem;
      ProxyCopier identityHolder = (ProxyCopier) holder;
      BaseViewHolder.bind(identityHolder, identity, isChecked, false, 6, null);
    }
  }

  public static final Companion Companion = new Companion();

  public static final class Companion {

    private Companion() {
    }
  }

  /**
   * Clears the list and then copies into it, so the adapter keeps the same list object. Passing
   * the adapter's own list empties it before the copy.
   */
  public final void replaceItems(List<ContainerItem> list) {
    containerList.clear();
    containerList.addAll(list);
  }
}
