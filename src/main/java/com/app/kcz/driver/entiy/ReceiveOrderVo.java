package com.app.kcz.driver.entiy;

/**
 * An order open for accepting, shown on the home tab; same fields as OrderVo.
 */
public class ReceiveOrderVo extends OrderVo {
}
