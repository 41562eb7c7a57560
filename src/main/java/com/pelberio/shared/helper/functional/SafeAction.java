package com.pelberio.shared.helper.functional;

public interface SafeAction {
    void run();
}
