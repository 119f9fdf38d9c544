/*
 * Handles a withdrawal. It holds the balance as text, the bound cards with one of them marked
 * selected, and the typed amount. loadBankCards fetches the cards and preselects the first one.
 * showBankCardPicker lets the user change that choice or open the add-card screen. withdraw checks
 * the card and the amount against the balance, posts the request and, on success, lowers the local
 * balance and clears the input.
 */
package com.app.kcz.driver.ui.my.wallet.withdraw;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.app.kcz.driver.entiy.BankCardItem;
import com.yunmayi.base.activity.BaseViewModel;
import com.yunmayi.network.bean.BaseResult;

import app.api.DriverApi;

import service.DriverService;

import observer.BaseObserver;

import android.text.TextUtils;

import dialog.BankCardPickerDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import form.WithdrawView;

@SuppressLint("CheckResult")
public class WithdrawViewModel  extends BaseViewModel {

    /**
     * Kept in step with selectedIndex by loadBankCards and by the picker listener; its id is what
     * withdraw sends.
     */
    public MutableLiveData<BankCardItem> selectedCard = new MutableLiveData<>();
    public WithdrawActivity activity;
    public List<BankCardItem> bankCards;
    /**
     * Position of selectedCard in bankCards; the picker listener uses it to clear the old card's
     * flag.
     */
    public int selectedIndex;
    public BankCardPickerDialog bankCardPicker;
    public WithdrawView view;
    /**
     * Kept as text and parsed again on each withdraw and after each successful one.
     */
    public String balance;
    public MutableLiveData<String> balanceText = new MutableLiveData<>();
    public MutableLiveData<String> amountInput = new MutableLiveData<>();

    public WithdrawViewModel(@NonNull Application application) {
        super(application);

    }

    public void withdraw(){
        BigDecimal balanceDecimal = new BigDecimal(balance);
        BigDecimal amount;
        try {
           // Input that does not parse leaves no amount. Empty input is still rejected below with
           // its own message.
           amount = new BigDecimal(amountInput.getValue());
        }catch (Exception e){
            amount = null;
        }
        // The card is checked first, so with no card and a bad amount the card message is the one
        // shown.
        if (selectedCard.getValue() == null) {
            view.showError("请选择要提现的银行卡！");
            return;
        }

        if (TextUtils.isEmpty(amountInput.getValue())) {
            view.showError("请输入要提现的金额！");
            return;
        }

        try {
            // compareTo returns 1 only when the amount is larger, and it ignores scale. With
            // balance 100, the input 100.00 gives 0 and goes through, while 100.01 gives 1 and is
            // refused.
            if (amount.compareTo(balanceDecimal) == 1) {
                view.showError("您最大提现金额是" + balanceText.getValue());
                return;
            }
        }catch (Exception e){
            // No amount (input that is not a number): nothing is sent.
            view.showError("请输入要提现的金额！");
            return;
        }

        Map<String, Object> map = new HashMap<>();

        // The typed text is sent as it is, not the parsed amount; by this point it is known to
        // parse.
        map.put("amount", amountInput.getValue());
        map.put("bankCardId", selectedCard.getValue().getId());
        // An effectively final copy is needed so the anonymous observer can use the amount.
        BigDecimal finalAmount = amount;
        DriverApi.createService(DriverService.class)
                .applyWithdraw(map)
                .compose(DriverApi.getInstance().transformer(new BaseObserver<BaseResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(BaseResult data) {
                        view.showMessage(data.getMessage());
                        // The new balance is computed locally from the current balance, so an
                        // earlier withdrawal answered meanwhile stays deducted. For example, 100.00
                        // minus 30 becomes "70.0", because doubleValue drops the scale.
                        balance = String.valueOf(new BigDecimal(balance).subtract(finalAmount).doubleValue());
                        balanceText.setValue("当前余额："+balance+"元");
                        amountInput.setValue("");
                    }
                }));
    }

    public MutableLiveData<String> getAmountInput() {
        return amountInput;
    }

    public void loadBankCards() {
        DriverApi.createService(DriverService.class)
                .getBankCards()
                .compose(DriverApi.getInstance().transformer(new BaseObserver<BaseResult<List<BankCardItem>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(BaseResult<List<BankCardItem>> data) {
                        // An empty or missing list changes nothing and shows no error; the picker
                        // reports the lack of cards when it is opened.
                        if (!Objects.isNull(data) && !Objects.isNull(data.getData()) && data.getData().size() > 0) {
                            bankCards = data.getData();
                            selectedIndex = 0;
                            // The first card gets the select flag and is stored back at its
                            // position. selectedCard then points at that same card.
                            BankCardItem item = bankCards.get(selectedIndex);
                            item.setSelect(true);
                            bankCards.set(selectedIndex, item);
                            selectedCard.setValue(bankCards.get(0));
                        }
                    }
                }));
    }

    public MutableLiveData<String> getBalanceText() {
        return balanceText;
    }



    /**
     * Needs bankCards from loadBankCards. Before that answer arrives, or when there are no cards,
     * only an error is shown.
     */
    public void showBankCardPicker() {
        if (bankCards == null || bankCards.size() == 0){
            view.showError("暂无绑定的银行卡！");
            return;
        }
        // Built once per activity, with the list from the first open. Later selection changes
        // reach it through setData.
        if (bankCardPicker == null) {
            bankCardPicker = new BankCardPickerDialog(activity, bankCards);
        }

        bankCardPicker.setListener(new BankCardPickerDialog.OnCardActionListener() {
            @Override
            public void onAddCard() {
                // Opens the add-card screen; this call does not reload the card list here.
                startActivity(AddBankCardActivity.class);
            }

            @Override
            public void onCardSelected(BankCardItem item, int position) {
                // For example, with card 0 selected and position 2 tapped, card 0 loses its flag
                // and selectedIndex becomes 2. Card 2 then gains the flag and becomes
                // selectedCard, and the dialog is given the list again. Tapping the current card
                // changes nothing.
                if (selectedIndex != position) {
                    BankCardItem selected = selectedCard.getValue();
                    selected.setSelect(false);
                    bankCards.set(selectedIndex, selected);
                    selectedIndex = position;
                    selectedCard.setValue(item);
                    item.setSelect(true);
                    bankCards.set(selectedIndex, item);
                    bankCardPicker.setData(bankCards);
                }
                bankCardPicker.dismissPicker();
            }
        }).showPicker();
    }

    public void setActivity(WithdrawActivity activity) {
        this.activity = activity;
        // A picker made for an earlier, recreated activity belongs to its window: it is not reused.
        bankCardPicker = null;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setView(WithdrawView view) {
        this.view = view;
    }
}
