/*
 * Feeds a RecyclerView one row per blocked user, each row being the inflated item layout with that
 * user's name as its text. The adapter keeps the caller's list itself rather than a copy, so later
 * changes to it show once the adapter is notified.
 */
package app.core.common.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvovo.ghana.R;

import app.model.AppUser;

import java.util.ArrayList;

public class BlockedUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<AppUser> blockedUsers;

    public BlockedUsersAdapter(Context context, ArrayList<AppUser> blockedUsers) {
        this.context = context;
        this.blockedUsers = blockedUsers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the row; the bind step then
        // casts that row to TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_blocked_user, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list holds pointers; getName() fetches each user from the server.
        ((TextView) holder.itemView).setText(blockedUsers.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return blockedUsers.size();
    }
}
