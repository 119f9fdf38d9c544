/*
 * Collects a bank, an account name and a card number, then posts them to bind a card. loadBanks
 * fetches the bank list and opens a picker dialog over it. A pick stores the bank in selectedBank
 * and closes the dialog. addBankCard checks the three values and sends them, and the outcome goes
 * back through the registered view, which closes the screen on success.
 */
package com.app.kcz.driver.ui.my.wallet.withdraw;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.app.kcz.driver.entiy.BankItem;
import com.yunmayi.base.activity.BaseViewModel;
import com.yunmayi.network.bean.BaseResult;

import app.api.DriverApi;

import service.DriverService;

import observer.BaseObserver;

import android.text.TextUtils;

import dialog.BankPickerDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import form.AddBankCardView;

@SuppressLint("CheckResult")
public class AddBankCardViewModel extends BaseViewModel {
    /**
     * Set only by a pick in the bank picker; addBankCard takes its id.
     */
    public MutableLiveData<BankItem> selectedBank = new MutableLiveData<>();
    public AddBankCardActivity activity;
    public BankPickerDialog bankPicker;
    public List<BankItem> bankList;
    public AddBankCardView view;
    /**
     * cardNo and userName are read as they stand when addBankCard runs.
     */
    public MutableLiveData<String> cardNo = new MutableLiveData<>();
    public MutableLiveData<String> userName = new MutableLiveData<>();

    public AddBankCardViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The checks run in the order bank, name, card number. Only the first missing value is
     * reported, and nothing is sent.
     */
    public void addBankCard() {
        if (Objects.isNull(selectedBank.getValue())) {
            view.showError("请选择银行！");
            return;
        }
        // TextUtils.isEmpty is true for null and for a zero-length string; only those two are
        // rejected here.
        if (TextUtils.isEmpty(userName.getValue())) {
            view.showError("请输入户名！");
            return;
        }
        if (TextUtils.isEmpty(cardNo.getValue())) {
            view.showError("请输入卡号！");
            return;
        }

        // This point is reached only when all three values are present, so each getValue here is
        // non-null.
        Map<String, Object> map = new HashMap<>();
        map.put("bankId", selectedBank.getValue().getId());
        map.put("cardNo", cardNo.getValue());
        map.put("name", userName.getValue());

        DriverApi.createService(DriverService.class)
                .bindBankCard(map)
                .compose(DriverApi.getInstance().transformer(new BaseObserver<BaseResult<String>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(BaseResult<String> data) {
                        // The response body is not read; any success ends the screen through the
                        // view.
                        view.onAddSuccess();
                    }
                }));

    }

    /**
     * Fetches the list on every call. An empty or missing list shows an error and opens no picker.
     */
    public void loadBanks() {
        DriverApi.createService(DriverService.class)
                .getBanks()
                .compose(DriverApi.getInstance().transformer(new BaseObserver<BaseResult<List<BankItem>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(BaseResult<List<BankItem>> data) {

                        if (!Objects.isNull(data) && !Objects.isNull(data.getData()) && data.getData().size() > 0) {
                            bankList = data.getData();
                            showBankPicker();
                        } else {
                            view.showError("暂无银行！");
                        }
                    }
                }));
    }

    public MutableLiveData<BankItem> getSelectedBank() {
        return selectedBank;
    }

    public MutableLiveData<String> getCardNo() {
        return cardNo;
    }

    public MutableLiveData<String> getUserName() {
        return userName;
    }

    public void showBankPicker() {
        // The dialog is created once per activity, with bankList as it is at that moment. Later
        // calls reuse it and only attach the listener again.
        if (bankPicker == null){
            bankPicker = new BankPickerDialog(activity,bankList);
        }

        // The listener is attached again on every open, and each pick goes to onBankSelected.
        bankPicker.setOnSelectListener(item -> {
            onBankSelected(item);
        }).showPicker();
    }

    /**
     * The picker is known to exist here, since only its own listener calls this method.
     */
    private void onBankSelected(BankItem item) {
        selectedBank.setValue(item);
        bankPicker.dismissPicker();
    }

    public void setActivity(AddBankCardActivity activity) {
        this.activity = activity;
        // A picker made for an earlier, recreated activity belongs to its window: it is not reused.
        bankPicker = null;
    }

    public void setView(AddBankCardView view) {
        this.view = view;
    }
}
