package com.example.qrscanner.utils.util.database;

import android.content.Context;

import fc.i_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import l1.n_2;
import l1.o_2;

import migrations.ScriptMigration;

public abstract class AppDatabase extends o_2 {
    public static o_2 create(Context context,
                             String name,
                             String... scriptsPath) {
        i_2.b(name);

        // The builder always targets QrScannerDatabase.
        o_2.a_2 builder = n_2.a(context, QrScannerDatabase.class, name);

        scriptsPath = Arrays.copyOf(scriptsPath, scriptsPath.length);
        List<m1.a_2> list = new ArrayList<>();
        fc.n_2 fromV = new fc.n_2();
        fromV.v = 1;
        fc.n_2 toV = new fc.n_2();
        toV.v = 1 + 1;
        // One migration per script, each a version further than the previous.
        for (String script : scriptsPath) {
            m1.a_2 scriptMigration = new ScriptMigration(fromV, toV, script);
            fromV.v = fromV.v + 1;
            toV.v = toV.v + 1;
            list.add(scriptMigration);
        }

        // Migrations are registered in script order.
        for (m1.a_2 item : list) {
            builder.a(item);
        }
        // With no scripts, no migrations are registered.
        return builder.b();
    }
}
