/*
 * Shows one quick-import option row: bindOption picks an icon drawable and a label string for the
 * given ImportOptionType and sets a click listener on the container that passes that type to the
 * l_2 callback. Each type is a singleton, matched by t_2.b against its INSTANCE in a fixed order,
 * and a type outside the seven handled ones throws s_2. No click listener exists until the first
 * bind.
 */
package app.team.ui;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.ImportOptionType;

import databinding.ImportOptionBinding;

import dt.s_2;

import st.l_2;

import tt.t_2;

public final class ImportOptionHolder extends BaseViewHolder {
    private final ImportOptionBinding binding;
    private final l_2 onClick;

    /**
     * onClick is stored, not wired here, since the type to report is only known at bind time.
     */
    public ImportOptionHolder(ImportOptionBinding binding, l_2 onClick) {
        super((ConstraintLayout) binding.getRoot());
        t_2.f(binding, "binding");
        t_2.f(onClick, "onClick");
        this.binding = binding;
        this.onClick = onClick;
    }

    /**
     * The view argument is ignored; only the bound type is passed on.
     */
    private static final void invokeOptionClick(ImportOptionHolder holder, ImportOptionType type, View view) {
        holder.onClick.invoke(type);
    }

    @Override
    public void bind(Object item, boolean checked, boolean shouldAnimateTransition) {
        this.bindOption((ImportOptionType) item, checked, shouldAnimateTransition);
    }

    public void bindOption(final ImportOptionType item, boolean checked, boolean shouldAnimateTransition) {
        t_2.f(item, "item");
        // Drawables and strings are resolved through the root view's context, so they follow that
        // context's resources.
        Context context = this.binding.getRoot().getContext();
        // Example: CSV fails the AWS test, matches the second branch, and gets ic_csv_file with
        // quick_import_csv_option_label.
        if (t_2.b(item, ImportOptionType.AWS.INSTANCE)) {
            this.binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_aws));
            this.binding.label.setText(context.getString(R.string.quick_import_aws_option_label));
        } else if (t_2.b(item, ImportOptionType.CSV.INSTANCE)) {
            this.binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_csv_file));
            this.binding.label.setText(context.getString(R.string.quick_import_csv_option_label));
        } else if (t_2.b(item, ImportOptionType.DigitalOcean.INSTANCE)) {
            this.binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_digital_ocean));
            this.binding.label.setText(context.getString(R.string.quick_import_digital_ocean_option_label));
        } else if (t_2.b(item, ImportOptionType.MobaXTerm.INSTANCE)) {
            this.binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_mobaxterm));
            this.binding.label.setText(context.getString(R.string.quick_import_mobaxterm_option_label));
        } else if (t_2.b(item, ImportOptionType.PuTTY.INSTANCE)) {
            this.binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_putty));
            this.binding.label.setText(context.getString(R.string.quick_import_putty_option_label));
        } else if (t_2.b(item, ImportOptionType.SecureCRT.INSTANCE)) {
            this.binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_securecrt));
            this.binding.label.setText(context.getString(R.string.quick_import_securecrt_option_label));
        } else {
            // SshConfig is the last handled type; anything else throws s_2 here, before any view
            // is changed in this bind.
            if (!t_2.b(item, ImportOptionType.SshConfig.INSTANCE)) {
                throw new s_2();
            }

            this.binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_file));
            this.binding.label.setText(context.getString(R.string.quick_import_ssh_config_option_label));
        }

        // Setting the listener on every bind replaces the previous one, so a recycled row reports
        // the type of the item it now shows.
        this.binding.container.setOnClickListener((view) -> {
            invokeOptionClick(this, item, view);
        });
    }
}
