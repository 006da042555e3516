/*
 * Wraps any data-binding layout in a RecyclerView holder. inflate creates the binding from the
 * layout id used as the view type, and bind stores the item in the layout variable
 * UserConstants.VALUE_ONE.
 */
package belmevo.app.ui.user.msg.main.common;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import belmevo.app.ui.user.UserConstants;

public class MessageViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;

    static MessageViewHolder inflate(LayoutInflater inflater, ViewGroup parent, int type) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, type, parent, false);
        return new MessageViewHolder(binding);
    }

    public MessageViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Object data) {
        binding.setVariable(UserConstants.VALUE_ONE, data);
        // The bindings run at once, so a recycled row never draws the previous item's values.
        binding.executePendingBindings();
    }
}
