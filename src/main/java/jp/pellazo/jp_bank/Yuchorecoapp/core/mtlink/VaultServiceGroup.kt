/*
 * Service groupings for filtering the vault services list; each value string is the grouping key
 * handed on by toVaultOpenServicesOptions.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink

/**
 * Only value, not the enum name, is passed on by toVaultOpenServicesOptions, so names can change
 * but values must not.
 */
enum class VaultServiceGroup(val value: String) {
  Bank("grouping_bank"),
  BankCreditCard("grouping_bank_credit_card"),
  BankDcCard("grouping_bank_dc_card"),
  CorporateCreditCard("grouping_corporate_credit_card"),
  CreditCard("grouping_credit_card"),
  CreditCoop("grouping_credit_coop"),
  CreditUnion("grouping_credit_union"),
  DcPensionPlan("grouping_dc_pension_plan"),
  DebitCard("grouping_debit_card"),
  DigitalMoney("grouping_digital_money"),
  JaBank("grouping_ja_bank"),
  LifeInsurance("grouping_life_insurance"),
  Point("grouping_point"),
  RegionalBank("grouping_regional_bank"),
  Stock("grouping_stock"),
  Testing("grouping_testing");
}
