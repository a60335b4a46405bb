/*
 * Shows the created-code history in a RecyclerView, fed by a subscription to the created-history
 * repository. onAttach keeps the context. onCreate subscribes to the repository's list on a
 * background scheduler and delivers each list to a callback on the main thread. onCreateView
 * builds the list view and the adapter that the callback then fills. Each list replaces the
 * adapter contents in reverse order, or shows the empty-state text when the list is empty, and
 * then hides the shared progress indicator. The subscription is held in a CompositeDisposable and
 * disposed in onDestroy.
 */
package app.history2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.history.CreatedHistoryAdapter;
import com.example.qrscanner.utils.util.database.DaoProvider;
import com.qr.codereader.barcode.scanner.free.R;
import dao.CreateHistoryRepository;
import helpers.AppSessionManager;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.CreateHistoryItem;
import wrappers.ResultConsumer;

import java.util.Iterator;
import java.util.List;

public final class CreateHistoryFragment extends Fragment implements ResultListener<CreateHistoryItem> {
    /**
     * Built in onCreateView only when context is set; the callback reaches the adapter through
     * recyclerView.getAdapter, not through this field.
     */
    public CreatedHistoryAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ImageView clearAllButton;

    /**
     * Set in onAttach; onCreate and onCreateView skip their list setup while it is null.
     */
    public Context context;
    public CompositeDisposable disposables;

    public CreateHistoryFragment() {}

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the context check so that onDestroy always has a non-null container to
        // dispose, even after an early return.
        disposables = new CompositeDisposable();

        // Without a context nothing is subscribed, so no list is ever delivered to this fragment.
        if (context == null) {
            return;
        }

        // Creates the shared DaoProvider on first use; later fragments reuse the same instance.
        if (DaoProvider.instance == null) {
            DaoProvider.instance = new DaoProvider();
        }
        DaoProvider provider = DaoProvider.instance;
        if (provider != null) {
            CreateHistoryRepository dao = provider.historyDao;
            Intrinsics.checkNotNull(dao);
            // historyDao must be non-null or checkNotNull throws; a null Flowable leaves the
            // fragment with no subscription.
            Flowable<List<CreateHistoryItem>> flowable = dao.getAll();

            if (flowable != null) {
                // The query runs on the io scheduler and each result is delivered on the main
                // thread, where the callback may change views.
                Flowable<List<CreateHistoryItem>> observable =
                        flowable.observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());

                CompositeDisposable compositeDisposable = disposables;
                Intrinsics.checkNotNull(compositeDisposable);
                // Runs for each emitted list. It reads emptyView and recyclerView, which only
                // onCreateView sets, so it needs the view to exist before a list arrives; a null
                // view or adapter makes the null checks throw.
                final class CreateHistoryListCallback extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object result) {
                        List<CreateHistoryItem> generateList = (List)result;
                        Intrinsics.checkNotNull(generateList);
                        Log.d("generateListSize", "onCreate: " + generateList.size());

                        // Logs each item's resultText; this loop does not affect what is
                        // displayed.
                        for (Iterator<CreateHistoryItem> iterator = generateList.iterator(); iterator.hasNext(); ) {
                            CreateHistoryItem model = iterator.next();
                            Intrinsics.checkNotNull(model);
                            Log.d("generateListSize", "onCreate: " + model.resultText);
                        }

                        // An empty list only makes the empty-state text visible; the adapter keeps
                        // whatever items it already held.
                        if (generateList.isEmpty()) {
                            TextView noItemView = emptyView;
                            Intrinsics.checkNotNull(noItemView);
                            noItemView.setVisibility(View.VISIBLE);
                        } else {
                            TextView noItemView = emptyView;
                            Intrinsics.checkNotNull(noItemView);
                            noItemView.setVisibility(View.GONE);
                            RecyclerView tempView = recyclerView;
                            Intrinsics.checkNotNull(tempView);
                            CreatedHistoryAdapter tempAdapter = (CreatedHistoryAdapter) tempView.getAdapter();
                            Intrinsics.checkNotNull(tempAdapter);
                            // Clearing and redrawing before the refill keeps items from an earlier
                            // emission out of the new list.
                            tempAdapter.items.clear();
                            tempAdapter.notifyDataSetChanged();

                            RecyclerView tempView2 = recyclerView;
                            Intrinsics.checkNotNull(tempView2);
                            CreatedHistoryAdapter tempAdapter2 = (CreatedHistoryAdapter) tempView2.getAdapter();
                            Intrinsics.checkNotNull(tempAdapter2);
                            // Inserting each item at position 0 reverses the emitted order: for
                            // [A, B, C] the adapter ends as [C, B, A], with one insert
                            // notification per item.
                            Iterator iterator = generateList.iterator();

                            while(iterator.hasNext()) {
                                CreateHistoryItem newItem = (CreateHistoryItem)iterator.next();
                                Intrinsics.checkNotNull(newItem);
                                // Only null-checks each item already in the adapter; it adds or
                                // removes nothing.
                                for (Iterator<CreateHistoryItem> iterator1 = tempAdapter2.items.iterator(); iterator1.hasNext(); ) {
                                    CreateHistoryItem model = iterator1.next();
                                    Intrinsics.checkNotNull(model);
                                }
                                tempAdapter2.items.add(0, newItem);
                                tempAdapter2.notifyItemInserted(0);
                            }
                        }

                        // Hides the progress indicator after every delivered list, empty or not;
                        // failures go to HistoryErrorHandler, which hides it as well.
                        if (AppSessionManager.instance == null) {
                            AppSessionManager.instance = new AppSessionManager();
                        }

                        AppSessionManager sessionManager = AppSessionManager.instance;
                        Intrinsics.checkNotNull(sessionManager);
                        sessionManager.hideProgress();
                        return Unit.INSTANCE;
                    }

                    CreateHistoryListCallback() {
                        super(1);
                    }
                }

                CreateHistoryListCallback callback = new CreateHistoryListCallback();
                // Both lambdas are wrapped in ResultConsumer so that subscribe accepts them as the
                // next and error handlers.
                ResultConsumer nextConsumer = new ResultConsumer(callback);
                HistoryErrorHandler errorHandler = HistoryErrorHandler.INSTANCE;
                ResultConsumer errorConsumer = new ResultConsumer(errorHandler);
                Disposable subscription = observable.subscribe(nextConsumer, errorConsumer);
                // Adding the subscription to the container ties its lifetime to the dispose call
                // in onDestroy.
                compositeDisposable.add(subscription);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription so the callback stops touching this fragment's views after it is
        // destroyed.
        disposables.dispose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout must contain tv_no_item_found, rv_create_history and clearAll; a missing
        // clearAll fails the null check below, and a missing list fails the checks inside the
        // context branch.
        View view = inflater.inflate(R.layout.fragment_create_history, container, false);
        emptyView = view.findViewById(R.id.tv_no_item_found);
        recyclerView = view.findViewById(R.id.rv_create_history);
        clearAllButton = view.findViewById(R.id.clearAll);
        if (context != null) {
            RecyclerView listView = recyclerView;
            Intrinsics.checkNotNull(listView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            RecyclerView animatedView = recyclerView;
            Intrinsics.checkNotNull(animatedView);
            animatedView.setItemAnimator(new DefaultItemAnimator());
            Context attachedContext = context;
            Intrinsics.checkNotNull(attachedContext);
            // This fragment, which is a ResultListener, is handed to the adapter together with the
            // attached context.
            adapter = new CreatedHistoryAdapter(this, attachedContext);
            RecyclerView adapterView = recyclerView;
            Intrinsics.checkNotNull(adapterView);
            adapterView.setAdapter(adapter);
        }

        View clearBtn = clearAllButton;
        Intrinsics.checkNotNull(clearBtn);
        // The clear-all handler gets this fragment; the button is wired even when context is null
        // and no adapter was set.
        clearBtn.setOnClickListener(new ViberClearAllClickListener(1, this));
        return view;
    }

    @Override
    public void onResult(Object result) {
        // Only casts the item. A value that is not a CreateHistoryItem throws ClassCastException,
        // and nothing else happens.
        CreateHistoryItem item = (CreateHistoryItem) result;
    }
}
