package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager
