package com.example.qrscanner.utils.util.database;

import dao.CreateHistoryRepository;
import dao.ScanHistoryRepository;

public abstract class QrScannerDatabase extends AppDatabase {

    public static final Lock lock = new Lock();
    /**
     * Volatile, so an instance set by one thread is visible to readers on other threads.
     */
    public static volatile QrScannerDatabase instance;

    public abstract ScanHistoryRepository codeDao();

    public abstract CreateHistoryRepository historyDao();

    // Monitor guarding reads of the shared instance.
    public static final class Lock {}
}
