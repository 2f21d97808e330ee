/*
 * Converts financial records between three shapes: remote DTOs, Room entities and domain models.
 * DTOs become entities that keep dates and enums as plain strings; entities become models by
 * parsing those strings into ZonedDateTime, LocalDate and enum values; some models convert back to
 * entities through toString and name. Enum names written on the way in are read back with valueOf,
 * so the constant names on both sides must match or reading throws IllegalArgumentException. Every
 * ZonedDateTime.parse call throws DateTimeParseException on text that is not ISO zoned date-time,
 * and several timestamps are shifted into the device's default zone after parsing.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.AccountEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.CategoryEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.FinancialSummaryEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.ManualAccountEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.ManualTransactionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.ManualTransactionRepeatEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.PositionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.TransactionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.AccountDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.CategoryDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.CategoryTypeDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.PositionDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.TransactionsDto
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountDetailType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountSubType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountTypeGroup
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.CategoryType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualAccount
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualTransactionRepeat
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Position
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction

/**
 * A missing categoryType becomes CategoryType.Other rather than null. createdAt is parsed with no
 * null check, unlike the entity path, so the DTO must carry a well-formed timestamp.
 */
fun CategoryDto.toModel(): Category {
    return Category(
        id = this.id,
        nameJa = this.attributes.nameJa,
        categoryType = this.attributes.categoryType?.toModel() ?: CategoryType.Other,
        mtEntityKey = this.attributes.mtEntityKey,
        parentId = this.attributes.parentId,
        createdAt = ZonedDateTime.parse(this.attributes.createdAt)
    )
}

/**
 * The when is used as the return value, so it must cover every CategoryTypeDto constant; adding
 * one stops compilation until a branch is added here. Other is never produced from this mapping.
 */
fun CategoryTypeDto.toModel(): CategoryType {
    return when(this){
        CategoryTypeDto.Income -> CategoryType.Income
        CategoryTypeDto.Expense -> CategoryType.Expense
    }
}

/**
 * categoryType is stored as the DTO constant's name, or null. CategoryEntity.toModel later passes
 * that string to CategoryType.valueOf, so a DTO name such as "Income" must also exist in
 * CategoryType. createdAt is stored as the raw server string.
 */
fun CategoryDto.toEntity(): CategoryEntity{
    return CategoryEntity(
        id = this.id,
        nameJa = this.attributes.nameJa,
        categoryType = this.attributes.categoryType?.name,
        mtEntityKey = this.attributes.mtEntityKey,
        parentId = this.attributes.parentId,
        createdAt = this.attributes.createdAt
    )
}

/**
 * A null categoryType falls back to Other, and a null createdAt stays null instead of being
 * parsed.
 */
fun CategoryEntity.toModel(): Category{
    return Category(
        id = this.id,
        nameJa = this.nameJa,
        categoryType = this.categoryType?.let { CategoryType.valueOf(it) } ?: CategoryType.Other,
        mtEntityKey = this.mtEntityKey,
        parentId = this.parentId,
        createdAt = this.createdAt?.let { ZonedDateTime.parse(it) }
    )
}

/**
 * typeGroup and accountDetailType are stored by enum name for valueOf in AccountEntity.toModel,
 * while accountSubtype is copied as the DTO gives it. A null balance is stored as 0.0, so after
 * saving it cannot be told apart from a real zero balance.
 */
fun AccountDto.toEntity(): AccountEntity {
    return AccountEntity(
        id = this.id,
        mtAccountGroupId = this.attributes.mtAccountGroupId,
        typeGroup = this.attributes.typeGroup.name,
        typeGroupOrder = this.attributes.typeGroupOrder,
        accountSubtype = this.attributes.accountSubtype,
        accountDetailType = this.attributes.accountDetailType.name,
        lastAggregatedSuccess = this.attributes.lastAggregatedSuccess,
        currency = this.attributes.currency,
        currentBalance = this.attributes.currentBalance?.toDouble() ?: 0.0,
        currentBalanceInBase = this.attributes.currentBalanceInBase?.toDouble() ?: 0.0,
        dueBalanceAmount = this.attributes.dueBalanceAmount,
        dueBalanceDate = this.attributes.dueBalanceDate,
        institutionEntityKey = this.attributes.institutionEntityKey,
        institutionName = this.attributes.institutionName,
        institutionAccountName = this.attributes.institutionAccountName,
        institutionAccountNumber = this.attributes.institutionAccountNumber,
        branchName = this.attributes.branchName,
        createdAt = this.attributes.createdAt
    )
}

/**
 * typeGroup and accountDetailType are rebuilt with valueOf and throw on an unknown name;
 * accountSubtype goes through AccountSubType.getAccountSubType. lastAggregatedSuccess and
 * dueBalanceDate are parsed only when present, but createdAt is parsed unconditionally.
 */
fun AccountEntity.toModel(): Account{
    return Account(
        id = this.id,
        mtAccountGroupId = this.mtAccountGroupId,
        typeGroup = AccountTypeGroup.valueOf(this.typeGroup),
        typeGroupOrder = this.typeGroupOrder,
        accountSubtype = AccountSubType.getAccountSubType(this.accountSubtype),
        accountDetailType = AccountDetailType.valueOf(this.accountDetailType),
        lastAggregatedSuccess = this.lastAggregatedSuccess?.let { ZonedDateTime.parse(it) },
        currency = this.currency,
        currentBalance = this.currentBalance?.toDouble() ?: 0.0,
        currentBalanceInBase = this.currentBalanceInBase?.toDouble() ?: 0.0,
        dueBalanceAmount = this.dueBalanceAmount,
        dueBalanceDate = this.dueBalanceDate?.let {LocalDate.parse(it)},
        institutionEntityKey = this.institutionEntityKey,
        institutionName = this.institutionName,
        institutionAccountName = this.institutionAccountName,
        institutionAccountNumber = this.institutionAccountNumber,
        branchName = this.branchName,
        createdAt = ZonedDateTime.parse(this.createdAt),
    )
}

/**
 * Writes accountSubtype as the model enum's name, whereas AccountDto.toEntity writes the DTO's raw
 * value; both strings are later read by getAccountSubType. ZonedDateTime.toString and
 * LocalDate.toString give ISO text that the parse calls in AccountEntity.toModel accept, so a
 * round trip keeps the same instants and dates.
 */
fun Account.toEntity(): AccountEntity {
    return AccountEntity(
        id = this.id,
        mtAccountGroupId = this.mtAccountGroupId,
        typeGroup = this.typeGroup.name,
        typeGroupOrder = this.typeGroupOrder,
        accountSubtype = this.accountSubtype.name,
        accountDetailType = this.accountDetailType.name,
        lastAggregatedSuccess = this.lastAggregatedSuccess?.toString(),
        currency = this.currency,
        currentBalance = this.currentBalance,
        currentBalanceInBase = this.currentBalanceInBase,
        dueBalanceAmount = this.dueBalanceAmount,
        dueBalanceDate = this.dueBalanceDate?.toString(),
        institutionEntityKey = this.institutionEntityKey,
        institutionName = this.institutionName,
        institutionAccountName = this.institutionAccountName,
        institutionAccountNumber = this.institutionAccountNumber,
        branchName = this.branchName,
        createdAt = this.createdAt.toString()
    )
}

/**
 * A null manualAccountName becomes an empty string. registrationDate is moved into the system
 * default zone, while createdAt keeps the offset found in the stored text. updatedAt is passed
 * through without parsing.
 */
fun ManualAccountEntity.toModel(): ManualAccount {
    return ManualAccount(
        id = this.id,
        userId = this.userId,
        currency = this.currency,
        currentBalance = this.currentBalance?.toDouble() ?: 0.0,
        currentBalanceInBase = this.currentBalanceInBase?.toDouble() ?: 0.0,
        institutionAccountName = this.manualAccountName ?: "",
        registrationDate = ZonedDateTime.parse(this.registrationDate)
            .withZoneSameInstant(ZoneId.systemDefault()),
        createdAt = ZonedDateTime.parse(this.createdAt),
        updatedAt = this.updatedAt,
    )
}

/**
 * The inverse of ManualAccountEntity.toModel, except that a name that was null in storage comes
 * back as an empty string, not null. registrationDate is written with the system-zone offset it
 * received on reading.
 */
fun ManualAccount.toEntity(): ManualAccountEntity {
    return ManualAccountEntity(
        id = this.id,
        userId = this.userId,
        currency = this.currency,
        currentBalance = this.currentBalance,
        currentBalanceInBase = this.currentBalanceInBase,
        manualAccountName = this.institutionAccountName,
        registrationDate = this.registrationDate.toString(),
        createdAt = this.createdAt.toString(),
        updatedAt = this.updatedAt,
    )
}

/**
 * Copies every attribute unchanged; date and createdAt stay strings.
 */
fun PositionDto.toEntity(): PositionEntity {
    return PositionEntity(
        id = this.id,
        mtPositionId = this.attributes.mtPositionId,
        accountId = this.attributes.accountId,
        date = this.attributes.date,
        value = this.attributes.value,
        currency = this.attributes.currency,
        name = this.attributes.name,
        createdAt = this.attributes.createdAt
    )
}

/**
 * Only createdAt is parsed; date is handed to Position in its stored form.
 */
fun PositionEntity.toModel(): Position {
    return Position(
        id = this.id,
        mtPositionId = this.mtPositionId,
        accountId = this.accountId,
        date = this.date,
        value = this.value,
        currency = this.currency,
        name = this.name,
        createdAt = ZonedDateTime.parse(this.createdAt)
    )
}

/**
 * The unread flag comes from the caller because it is not taken from the DTO; the dates stay as
 * server strings until TransactionEntity.toModel parses them.
 */
fun TransactionsDto.toEntity(isUnread: Boolean): TransactionEntity {
    return TransactionEntity(
        id = this.id,
        mtTransactionsId = this.attributes.mtTransactionsId,
        accountId = this.attributes.accountId,
        date = this.attributes.date,
        amount = this.attributes.amount,
        description = this.attributes.description,
        categoryId = this.attributes.categoryId,
        isUnread = isUnread,
        createdAt = this.attributes.createdAt,
        updatedAt = this.attributes.updatedAt
    )
}

/**
 * date is shifted into the device zone so that day grouping follows local time: an instant stored
 * as 23:30Z reads as 08:30 on the next day in a +09:00 zone. createdAt and updatedAt keep their
 * stored offsets.
 */
fun TransactionEntity.toModel(): Transaction {
    return Transaction(
        id = this.id,
        mtTransactionsId = this.mtTransactionsId,
        accountId = this.accountId,
        date = ZonedDateTime.parse(this.date).withZoneSameInstant(ZoneId.systemDefault()),
        amount = this.amount,
        description = this.description,
        categoryId = this.categoryId,
        createdAt = ZonedDateTime.parse(this.createdAt),
        updatedAt = ZonedDateTime.parse(this.updatedAt),
        isUnread = this.isUnread,
    )
}

/**
 * All three timestamps are shifted into the device zone. Storage names map to model names:
 * manualAccountsId to accountId, descriptionRaw to description, manualTransactionsRepeatId to
 * repeatId.
 */
fun ManualTransactionEntity.toModel(): ManualTransaction {
    return ManualTransaction(
        id = this.id,
        accountId = this.manualAccountsId,
        date = ZonedDateTime.parse(this.date).withZoneSameInstant(ZoneId.systemDefault()),
        amount = this.amount,
        description = this.descriptionRaw,
        categoryId = this.categoryId,
        repeatId = this.manualTransactionsRepeatId,
        createdAt = ZonedDateTime.parse(this.createdAt).withZoneSameInstant(ZoneId.systemDefault()),
        updatedAt = ZonedDateTime.parse(this.updatedAt).withZoneSameInstant(ZoneId.systemDefault()),
    )
}

/**
 * Because the model's dates already carry the device zone, the text written back can show a
 * different offset from the text originally read, while still naming the same instant.
 */
fun ManualTransaction.toEntity(): ManualTransactionEntity{
    return ManualTransactionEntity(
        id = this.id,
        manualAccountsId = this.accountId,
        date = this.date.toString(),
        amount = this.amount,
        descriptionRaw = this.description,
        categoryId = this.categoryId,
        manualTransactionsRepeatId = this.repeatId,
        createdAt = this.createdAt.toString(),
        updatedAt = this.updatedAt.toString(),
    )
}

/**
 * The entity's id becomes repeatId. All timestamps are shifted into the device zone, as for single
 * manual transactions.
 */
fun ManualTransactionRepeatEntity.toModel(): ManualTransactionRepeat {
    return ManualTransactionRepeat(
        repeatId = this.id,
        accountId = this.manualAccountsId,
        date = ZonedDateTime.parse(this.date).withZoneSameInstant(ZoneId.systemDefault()),
        amount = this.amount,
        description = this.descriptionRaw,
        categoryId = this.categoryId,
        createdAt = ZonedDateTime.parse(this.createdAt).withZoneSameInstant(ZoneId.systemDefault()),
        updatedAt = ZonedDateTime.parse(this.updatedAt).withZoneSameInstant(ZoneId.systemDefault()),
    )
}

/**
 * repeatId is written back as the entity id, and dates are stored with their current zone through
 * toString.
 */
fun ManualTransactionRepeat.toEntity(): ManualTransactionRepeatEntity{
    return ManualTransactionRepeatEntity(
        id = this.repeatId,
        manualAccountsId = this.accountId,
        date = this.date.toString(),
        amount = this.amount,
        descriptionRaw = this.description,
        categoryId = this.categoryId,
        createdAt = this.createdAt.toString(),
        updatedAt = this.updatedAt.toString(),
    )
}

/**
 * categoryType falls back to Other when null. typeGroup uses valueOf with no fallback, so an
 * unknown name throws. date is shifted into the device zone the same way as in
 * TransactionEntity.toModel.
 */
fun FinancialSummaryEntity.toModel(): FinancialSummary{
    return FinancialSummary(
        categoryId = this.categoryId,
        transactionId = this.transactionId,
        accountId = this.accountId,
        mtEntityKey = this.mtEntityKey,
        nameJa = this.nameJa,
        parentId = this.parentId,
        categoryType = this.categoryType?.let { CategoryType.valueOf(it) } ?: CategoryType.Other,
        date = ZonedDateTime.parse(this.date).withZoneSameInstant(ZoneId.systemDefault()),
        amount = this.amount,
        description = this.description,
        typeGroup = AccountTypeGroup.valueOf(this.typeGroup),
        currency = this.currency,
        isUnread = this.isUnread,
    )
}

/**
 * isUnread is written as false rather than copied from the model, so saving a Transaction through
 * this mapping stores it as read. Dates are written with toString in their current zone.
 */
fun Transaction.toEntity(): TransactionEntity {
    return TransactionEntity(
        id = this.id,
        mtTransactionsId = this.mtTransactionsId,
        accountId = this.accountId,
        date = this.date.toString(),
        amount = this.amount,
        description = this.description,
        categoryId = this.categoryId,
        isUnread = false,
        createdAt = this.createdAt.toString(),
        updatedAt = this.updatedAt.toString(),
    )
}
