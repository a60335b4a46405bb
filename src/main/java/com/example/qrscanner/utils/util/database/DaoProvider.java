package com.example.qrscanner.utils.util.database;

import dao.BaseRepository;
import dao.CreateHistoryRepository;
import dao.ScanHistoryRepository;

import fc.i_2;

import io.reactivex.Completable;

import model.QrModel;

public final class DaoProvider {

    public static DaoProvider instance;
    public ScanHistoryRepository codeDao;
    public CreateHistoryRepository historyDao;

    private void _prepare() {
        QrScannerDatabase.Lock lock1 = QrScannerDatabase.lock;
        QrScannerDatabase database;
        // The shared instance must already be set before this is constructed, or
        // database.codeDao() fails.
        synchronized (lock1) {
            database = QrScannerDatabase.instance;
        }
        i_2.b(database);
        ScanHistoryRepository codeDao = database.codeDao();
        i_2.b(codeDao);
        this.codeDao = codeDao;
        // Read again for the second DAO, so if the instance was replaced in between, the new one
        // is used here.
        synchronized (lock1) {
            database = QrScannerDatabase.instance;
        }
        i_2.b(database);
        CreateHistoryRepository historyDao = database.historyDao();
        i_2.b(historyDao);
        this.historyDao = historyDao;
    }

    public DaoProvider() {
        _prepare();
    }

    public Completable insert(QrModel qrModel) {
        // Queries go only through the scan-history DAO.
        BaseRepository repository = this.codeDao;
        i_2.b(repository);
        return repository.insert(qrModel);
    }
}
