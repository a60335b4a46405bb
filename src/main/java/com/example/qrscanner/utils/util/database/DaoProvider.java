package com.example.qrscanner.utils.util.database;

import dao.CreateHistoryRepository;
import dao.ScanHistoryRepository;

import fc.i_2;

import io.reactivex.Completable;

import model.QrModel;

public final class DaoProvider {

    public static DaoProvider instance;
    public ScanHistoryRepository codeDao;
    public CreateHistoryRepository historyDao;

    private void loadDaos() {
        QrScannerDatabase.Lock lock = QrScannerDatabase.lock;
        QrScannerDatabase database;
        // The shared instance must already be set before this is constructed, or
        // database.codeDao() fails.
        synchronized (lock) {
            database = QrScannerDatabase.instance;
        }
        i_2.b(database);
        ScanHistoryRepository codeDao = database.codeDao();
        i_2.b(codeDao);
        this.codeDao = codeDao;
        // Read again for the second DAO, so if the instance was replaced in between, the new one
        // is used here.
        synchronized (lock) {
            database = QrScannerDatabase.instance;
        }
        i_2.b(database);
        CreateHistoryRepository historyDao = database.historyDao();
        i_2.b(historyDao);
        this.historyDao = historyDao;
    }

    public DaoProvider() {
        loadDaos();
    }

    public Completable insert(QrModel qrModel) {
        // Scans are saved only through the scan-history DAO.
        i_2.b(codeDao);
        return codeDao.insert(qrModel);
    }
}
