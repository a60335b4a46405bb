/*
 * Shows the scanned-code history in a RecyclerView and opens a tapped entry in LoadingActivity.
 * onAttach stores the context. onCreate shows the shared progress indicator and subscribes to the
 * scan repository. onCreateView and onViewCreated build the views and the adapter that the
 * callback fills. Each emitted list replaces the adapter contents in the given order, or shows the
 * empty-state text when empty, and then hides the indicator. onDestroy disposes the subscription,
 * and onResult sets the static fromScan flag before launching the result screen.
 */
package app.history2;

import android.content.Context;
import android.content.Intent;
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

import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;

import java.util.List;

import app.history.ScanHistoryAdapter;
import com.example.qrscanner.utils.util.database.DaoProvider;
import dao.ScanHistoryRepository;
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
import model.QrModel;
import wrappers.ResultConsumer;

/**
 * Lists scanned-code history. The adapter is attached in onViewCreated rather than onCreateView, and the list
 * callback depends on it.
 */
public final class ScanHistoryFragment extends Fragment implements ResultListener<QrModel> {
    /**
     * Set in onCreateView; its adapter is attached later in onViewCreated, and only when context
     * is non-null.
     */
    public RecyclerView recyclerView;
    public ScanHistoryAdapter adapter;
    public TextView emptyView;
    /**
     * Set in onAttach; while it is null, onCreate neither shows progress nor subscribes, and
     * onViewCreated sets up no adapter.
     */
    public Context context;
    public CompositeDisposable disposables;
    /**
     * Static, so it is shared across fragment instances: set when an item is opened, reset by
     * ResultActivity when it closes.
     */
    public static boolean fromScan;

    /**
     * Exposes the shared fromScan flag through a static accessor in a nested class.
     */
    public static final class ScanHistoryState {
        public static boolean isFromScan() {
            return ScanHistoryFragment.fromScan;
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the context check so that onDestroy can always dispose it.
        this.disposables = new CompositeDisposable();
        if (this.context == null) {
            return;
        } else {
            if (AppSessionManager.instance == null) {
                AppSessionManager.instance = new AppSessionManager();
            }

            AppSessionManager sessionManager = AppSessionManager.instance;
            Intrinsics.checkNotNull(sessionManager);
            // Shown before subscribing. Both the list callback and HistoryErrorHandler hide
            // it, so it is dismissed on success or failure.
            sessionManager.showProgress(this.context);
            if (DaoProvider.instance == null) {
                DaoProvider.instance = new DaoProvider();
            }

            DaoProvider provider = DaoProvider.instance;
            if (provider != null) {
                // Reads codeDao, not the historyDao used by the created-history tab; it must be
                // non-null or checkNotNull throws.
                ScanHistoryRepository dao = provider.codeDao;
                Intrinsics.checkNotNull(dao);
                Flowable<List<QrModel>> flowable = dao.getAll();
                if (flowable != null) {
                    // The query runs on the io scheduler and each list is delivered on the main
                    // thread, so the callback can update views.
                    Flowable<List<QrModel>> observable = flowable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                    CompositeDisposable compositeDisposable = this.disposables;
                    Intrinsics.checkNotNull(compositeDisposable);

                    // Runs once per emitted list on the main thread. It takes the adapter from
                    // recyclerView, so a list that arrives before onViewCreated has attached one
                    // fails the null check.
                    final class ScanHistoryListCallback extends Lambda implements Function1 {
                        @Override
                        public final Object invoke(Object result) {
                            List<QrModel> codeList = (List)result;
                            Intrinsics.checkNotNull(codeList);
                            Log.d("codeList", "onCreate: " + codeList.size());
                            // An empty list shows the empty-state text and leaves the adapter's
                            // items as they were.
                            if (codeList.isEmpty()) {
                                TextView view = emptyView;
                                Intrinsics.checkNotNull(view);
                                view.setVisibility(View.VISIBLE);
                            } else {
                                TextView view = emptyView;
                                Intrinsics.checkNotNull(view);
                                view.setVisibility(View.GONE);
                                RecyclerView tempView = recyclerView;
                                Intrinsics.checkNotNull(tempView);
                                ScanHistoryAdapter tempAdapter = (ScanHistoryAdapter) tempView.getAdapter();
                                Intrinsics.checkNotNull(tempAdapter);
                                // Clearing and notifying removes the old rows from the screen
                                // before the refill.
                                tempAdapter.items.clear();
                                tempAdapter.notifyDataSetChanged();

                                RecyclerView tempView2 = recyclerView;
                                Intrinsics.checkNotNull(tempView2);
                                ScanHistoryAdapter tempAdapter2 = (ScanHistoryAdapter) tempView2.getAdapter();
                                Intrinsics.checkNotNull(tempAdapter2);
                                // tempList is the adapter's own list, so it is refilled in place
                                // with the emitted list in its original order: [A, B, C] stays [A,
                                // B, C], unlike the created-history tab, which reverses it.
                                List<QrModel> tempList = tempAdapter2.items;
                                tempList.clear();
                                tempList.addAll(codeList);
                            }

                            if (AppSessionManager.instance == null) {
                                AppSessionManager.instance = new AppSessionManager();
                            }

                            AppSessionManager sessionManager = AppSessionManager.instance;
                            Intrinsics.checkNotNull(sessionManager);
                            sessionManager.hideProgress();
                            return Unit.INSTANCE;
                        }

                        ScanHistoryListCallback() {
                            super(1);
                        }
                    }

                    ScanHistoryListCallback callback = new ScanHistoryListCallback();
                    // The callback and the shared error handler are wrapped in ResultConsumer so
                    // that subscribe accepts them as the next and error handlers.
                    ResultConsumer nextConsumer = new ResultConsumer(callback);
                    HistoryErrorHandler errorHandler = HistoryErrorHandler.INSTANCE;
                    ResultConsumer errorConsumer = new ResultConsumer(errorHandler);
                    Disposable subscription = observable.subscribe(nextConsumer, errorConsumer);
                    // Kept in the container so that the dispose call in onDestroy ends the
                    // subscription.
                    compositeDisposable.add(subscription);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription so the callback stops touching this fragment's views once it is
        // destroyed.
        disposables.dispose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout must provide recyclerView_scan_history, tv_no_item_found and clearAll; a
        // missing clearAll fails the null check just below.
        View view = inflater.inflate(R.layout.fragment_scan_history, container, false);
        recyclerView = view.findViewById(R.id.recyclerView_scan_history);
        emptyView = view.findViewById(R.id.tv_no_item_found);
        ImageView clearAllButton = view.findViewById(R.id.clearAll);
        Intrinsics.checkNotNull(clearAllButton);
        // The clear-all handler receives this fragment.
        clearAllButton.setOnClickListener(new WhatsAppClearAllClickListener(1, this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Without a context the list gets no layout manager or adapter.
        if (context != null) {
            RecyclerView listView = recyclerView;
            Intrinsics.checkNotNull(listView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            listView.setLayoutManager(layoutManager);
            RecyclerView animatedView = recyclerView;
            Intrinsics.checkNotNull(animatedView);
            animatedView.setItemAnimator(new DefaultItemAnimator());
            // This fragment, a ResultListener, is passed with the context; its onResult below
            // opens the result screen for a QrModel.
            adapter = new ScanHistoryAdapter(this, context);
            RecyclerView adapterView = recyclerView;
            Intrinsics.checkNotNull(adapterView);
            adapterView.setAdapter(adapter);
        }

    }

    @Override
    public void onResult(Object result) {
        // A result that is not a QrModel throws ClassCastException here.
        QrModel qrModel = (QrModel) result;
        // Set before startActivity, so the flag is already true by the time the new screen starts.
        ScanHistoryFragment.fromScan = true;
        Intent intent = new Intent(context, LoadingActivity.class);
        // The QrModel is passed as an extra under "model", so it must be Parcelable or
        // Serializable; "activity_category" is set to 1 on this path.
        intent.putExtra("model", qrModel);
        intent.putExtra("activity_category", 1);
        startActivity(intent);
    }
}
