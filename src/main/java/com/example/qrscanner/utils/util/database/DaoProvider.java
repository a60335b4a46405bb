/*
 * Holds the two repositories taken from the shared QrScannerDatabase instance and saves scan
 * results through one of them. The constructor reads QrScannerDatabase.instance under its lock, so
 * that field must be set before any DaoProvider is built.
 */
package com.example.qrscanner.utils.util.database;

import dao.CreateHistoryRepository;
import dao.ScanHistoryRepository;

import checks.Checks;

import io.reactivex.Completable;

import model.QrModel;

public final class DaoProvider {

    public static DaoProvider instance;
    public ScanHistoryRepository codeDao;
    public CreateHistoryRepository historyDao;

    private void loadDaos() {
        QrScannerDatabase.Lock lock = QrScannerDatabase.lock;
        QrScannerDatabase database;
        // Only the read of the static field is synchronized. The repository calls run outside the
        // lock.
        synchronized (lock) {
            database = QrScannerDatabase.instance;
        }
        Checks.checkNotNull(database);
        ScanHistoryRepository codeDao = database.codeDao();
        Checks.checkNotNull(codeDao);
        this.codeDao = codeDao;
        // The field is read again for the second repository, so each DAO comes from the instance
        // current at its own read.
        synchronized (lock) {
            database = QrScannerDatabase.instance;
        }
        Checks.checkNotNull(database);
        CreateHistoryRepository historyDao = database.historyDao();
        Checks.checkNotNull(historyDao);
        this.historyDao = historyDao;
    }

    public DaoProvider() {
        loadDaos();
    }

    public Completable insert(QrModel qrModel) {
        // Scans are saved only through the scan-history DAO.
        Checks.checkNotNull(codeDao);
        return codeDao.insert(qrModel);
    }
}
