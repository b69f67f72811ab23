package app.ads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter that forwards its calls to a wrapped adapter.
 */
public class AdWrapperAdapter extends RecyclerView.Adapter {
    @NonNull
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;

    /**
     * wrappedAdapter must not be null and is held for the lifetime of this adapter.
     */
    public AdWrapperAdapter(@NonNull RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        // Pass change notifications of the wrapped adapter on to this adapter.
        wrappedAdapter.n(new RecyclerView.AdapterDataObserver() {
            // Positions and counts are passed on as received with no offset, because this adapter
            // adds no items of its own.
            @Override
            public void b(int positionStart, int itemCount) {
                AdWrapperAdapter.this.a.c(positionStart, itemCount);
            }

            @Override
            public void a() {
                AdWrapperAdapter.this.d();
            }
        });
    }

    /**
     * Every override below hands its arguments to wrappedAdapter unchanged and returns its result.
     * Item count and view holders therefore all come from the wrapped adapter.
     */
    @Override
    public void n(@NonNull RecyclerView.AdapterDataObserver observer) {
        wrappedAdapter.n(observer);
    }

    @Override
    public void o(@NonNull RecyclerView.AdapterDataObserver observer) {
        wrappedAdapter.o(observer);
    }

    @Override
    public long b(int position) {
        return wrappedAdapter.b(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        wrappedAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount();
    }

    @Override
    public void f(@NonNull RecyclerView recyclerView) {
        wrappedAdapter.f(recyclerView);
    }

    @Override
    public void i(@NonNull RecyclerView recyclerView) {
        wrappedAdapter.i(recyclerView);
    }

    @Override
    public boolean j(@NonNull RecyclerView.ViewHolder holder) {
        return wrappedAdapter.j(holder);
    }

    @Override
    public void m(@NonNull RecyclerView.ViewHolder holder) {
        wrappedAdapter.m(holder);
    }

    @Override
    public void k(@NonNull RecyclerView.ViewHolder holder) {
        wrappedAdapter.k(holder);
    }

    @Override
    public void l(@NonNull RecyclerView.ViewHolder holder) {
        wrappedAdapter.l(holder);
    }
}
