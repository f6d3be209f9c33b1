/*
 * RecyclerView adapter for a mixed list of snippet rows, package rows and section headers, each
 * wrapped in an AdapterItem. An item's type follows from which field is set: 0 for a snippet, 1
 * for a package, and -1 for a header. That same number is the view type that picks the holder in
 * onCreateViewHolder. Stable ids are hashes of a prefixed snippet or package id, or of the header
 * title, and findPosition searches them linearly. Highlight terms go to snippet and package
 * holders at bind time, and package holders scale and fade when their alpha is set.
 */
package app.snippets2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.SpannableHighlighter;
import app.databinding.PackageBinding;
import app.hosts.menu.ContainerClickListener;
import app.recycler.BaseRecyclerAdapter;
import app.snippets.holders.SnippetViewHolder;
import app.team.ui.BaseInteractViewHolder;
import app.team.ui.BaseViewHolder;
import app.team.ui.HeaderHolder;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.PackageItem;
import com.server.auditor.ssh.client.models.SnippetItem;

import java.util.ArrayList;
import java.util.List;

public class SnippetsAdapter extends BaseRecyclerAdapter {

    /**
     * Handed to the holders on every bind; an empty array leaves package labels unhighlighted.
     */
    private String[] highlightTerms = new String[]{};
    private final ContainerClickListener actionCallback;
    private List items;
    private final View.OnDragListener dragListener;
    private long selectedId;

    /**
     * Keeps the caller's list by reference, so later changes to it show here once the adapter is
     * notified. Stable ids are on, which relies on getItemId.
     */
    SnippetsAdapter(List items, ContainerClickListener actionCallback, View.OnDragListener dragListener) {
        this.items = new ArrayList();
        this.items = items;
        this.actionCallback = actionCallback;
        this.dragListener = dragListener;
        setHasStableIds(true);
    }

    /**
     * Each constructor sets just one of the three fields; the String constructor makes a header.
     */
    public static class AdapterItem {
        public PackageItem packageItem;
        public SnippetItem snippetItem;
        public String headerTitle;

        public AdapterItem(SnippetItem snippet) {
            snippetItem = snippet;
        }

        public AdapterItem(String title) {
            headerTitle = title;
        }

        public AdapterItem(PackageItem packageItem) {
            this.packageItem = packageItem;
        }

        /**
         * Checks the snippet first, so an item with both fields set counts as a snippet. With
         * neither set, e.g. new AdapterItem("Recent"), the type is -1, a header.
         */
        public int getType() {
            return snippetItem != null ? 0 : packageItem != null ? 1 : -1;
        }

        /**
         * Items are equal when their types match and either their header titles match (two null
         * titles count as equal in TextUtils.equals) or their snippet or package is non-null and
         * equal.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof AdapterItem)) return false;

            AdapterItem other = (AdapterItem) o;
            if (this == o) return true;
            if (getType() != other.getType()) return false;
            if (getType() == -1) return TextUtils.equals(headerTitle, other.headerTitle);
            if ((snippetItem == null || !snippetItem.equals(other.snippetItem)) && ( packageItem == null || !packageItem.equals(other.packageItem))) return false;
            return true;
        }
    }

    @Nullable
    @Override
    protected Integer findPosition(long id) {
        // Recomputes each row's id on the way, so the cost grows with the list; returns null when
        // no row has the id.
        for (int i = 0; i < items.size(); i++) {
            if (getItemId(i) == id) {
                return i;
            }
        }
        return null;
    }

    public long getSelectedId() {
        return selectedId;
    }

    public void bindItem(BaseViewHolder holder, int position) {
        // Terms are pushed before bind so the holder highlights with the current set; header
        // holders get none.
        if (holder instanceof SnippetViewHolder) {
            ((SnippetViewHolder) holder).setHighlightTerms(highlightTerms);
        } else if (holder instanceof PackageViewHolder) {
            ((PackageViewHolder) holder).setHighlightTerms(highlightTerms);
        }
        holder.bind((AdapterItem) items.get(position), isFirstItem(position), isLastItem(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // View types follow AdapterItem.getType; any other value returns null.
        switch (viewType) {
            case 0:
                return new SnippetViewHolder(PackageBinding.inflate(inflater, parent, false), actionCallback, dragListener);
            case 1:
                // Package rows reuse the generic hosts row layout. Its extra clickable info is
                // hidden, and header and footer end in an ellipsis when too long. The info view is
                // used without a null check, so the layout must contain it.
                ConstraintLayout view = (ConstraintLayout) inflater.inflate(R.layout.new_hosts_recycler_item, parent, false);
                AppCompatTextView headerView = view.findViewById(R.id.header_text);
                AppCompatTextView footerView = view.findViewById(R.id.footer_text);
                View additionalClickableInfoView = view.findViewById(R.id.additional_clickable_info);
                additionalClickableInfoView.setVisibility(View.GONE);
                if (headerView != null) {
                    headerView.setEllipsize(TextUtils.TruncateAt.END);
                }

                if (footerView != null) {
                    footerView.setEllipsize(TextUtils.TruncateAt.END);
                }
                return new PackageViewHolder(view, actionCallback, dragListener);
            case -1:
                return new SnippetHeaderViewHolder(inflater.inflate(R.layout.snippets_header, parent, false));
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        try {
            // Ids are String hash codes of a prefixed key: snippet 5 gives "snippet5".hashCode()
            // and package 5 gives "package5".hashCode(). The prefix keeps a snippet and a package
            // with the same numeric id apart. Headers hash their title, and a position outside the
            // list gives -1.
            int viewType = getItemViewType(position);
            long result;
            if (viewType == -1) {
                result = ((AdapterItem) items.get(position)).headerTitle.hashCode();
            } else if (viewType == 0) {
                SnippetItem snippetItem = ((AdapterItem) items.get(position)).snippetItem;
                result = ("snippet" + snippetItem.getId()).hashCode();
            } else {
                PackageItem packageItem = ((AdapterItem) items.get(position)).packageItem;
                result = ("package" + packageItem.getId()).hashCode();
            }
            return result;
        } catch (IndexOutOfBoundsException ignored) {
            return -1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ((AdapterItem) items.get(position)).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    private static class SnippetHeaderViewHolder extends HeaderHolder {
        SnippetHeaderViewHolder(View v) {
            super(v);
        }

        @Override
        public void bind(Object o, boolean hasFirstDecoration, boolean hasLastDecoration) {
            bindHeader((AdapterItem) o, hasFirstDecoration, hasLastDecoration);
        }

        public void bindHeader(AdapterItem item, boolean hasFirstDecoration, boolean hasLastDecoration) {
            TextView header = this.getHeaderText();
            header.setText(item.headerTitle);
        }
    }

    /**
     * currentScale holds the scale last animated to, so the next animation starts from the size
     * the row is drawn at.
     */
    public static class PackageViewHolder extends BaseInteractViewHolder {
        TextView headerText;
        TextView footerText;
        ImageView imageView;
        private String[] highlightTerms;
        private float currentScale;
        private final long animationDuration = 200L;
        private final float baseScale = 1.0f;
        private final float pressedScale = 1.05f;
        private final float disabledScale = 1.0f;
        private final float selectedScale = 1.0f;
        private final float dimmedAlpha = 0.5f;

        PackageViewHolder(View v, ContainerClickListener callback, View.OnDragListener dragListener) {
            super(v, callback);
            highlightTerms = new String[]{};
            currentScale = 1.0f;
            v.setOnDragListener(dragListener);
            imageView = v.findViewById(R.id.imageView);
            headerText = v.findViewById(R.id.header_text);
            footerText = v.findViewById(R.id.footer_text);
        }

        /**
         * Scales about the view's centre. fillAfter keeps the end scale once the animation is
         * over, and currentScale is updated at once rather than when the animation finishes.
         */
        private void animateScale(View v, Float fromScale, Float toScale) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    fromScale,
                    toScale,
                    fromScale,
                    toScale,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
            );
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(animationDuration);
            currentScale = toScale;
            v.startAnimation(scaleAnimation);
        }

        @Override
        public void bind(Object o, boolean hasDecoration) {
            bindPackage((AdapterItem) o, hasDecoration);
        }

        public void setItemAlpha(Float itemAlpha) {
            // Full alpha animates back to normal size only if the row is scaled; any other alpha
            // animates to 1.05. For example, setDimmedAlpha's 0.8 both enlarges and fades the row.
            if (itemAlpha == 1.0f) {
                if (currentScale != 1.0f) {
                    animateScale(itemView, currentScale, 1.0f);
                }
            } else {
                animateScale(itemView, currentScale, pressedScale);
            }
            itemView.setAlpha(itemAlpha);
        }

        public void setHighlightTerms(String[] highlightTerms) {
            this.highlightTerms = highlightTerms;
        }

        public void bindPackage(AdapterItem item, boolean hasDecoration) {
            PackageItem packageItem = item.packageItem;
            SpannableStringBuilder label = new SpannableStringBuilder(packageItem.getLabel());
            packageItem.isShared();
            if (highlightTerms.length > 0) {
                label = SpannableHighlighter.highlight(highlightTerms, label);
            }

            headerText.setText(label);
            // The snippet count serves as both the plural quantity and the format argument, e.g. 3
            // picks the plural form and shows 3.
            String caption = itemView.getContext().getResources().getQuantityString(R.plurals.packages_footer_plurals, packageItem.getSnippetsCount(), packageItem.getSnippetsCount());
            footerText.setText(caption);
            imageView.setImageResource(R.drawable.ic_package);
        }
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    public void setFullAlpha(PackageViewHolder holder) {
        holder.setItemAlpha(1.0f);
    }

    public void setDimmedAlpha(PackageViewHolder holder) {
        holder.setItemAlpha(0.8f);
    }
}
