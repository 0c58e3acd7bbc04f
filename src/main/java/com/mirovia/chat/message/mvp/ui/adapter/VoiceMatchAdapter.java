/*
 * Binds a list of voice-match answers to a RecyclerView in one of two layouts, chosen once by the
 * constructor's type. One layout is a selectable list: a tap ticks one row and reports its
 * position through OnItemCheckBoxClick. The other is a result list that shows each answer's rate
 * as a bar and a percentage, with an optional label. All rows share one isCheck flag, so the first
 * accepted tap locks further selection.
 */
package com.mirovia.chat.message.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.voicematch.VoiceMatchTopic;
import com.mirovia.chat.message.R;

import java.util.List;

import timber.log.Timber;

public class VoiceMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both bind paths read answers by position; a null list yields zero items rather than failing.
     */
    private final List<VoiceMatchTopic.Answers> mAnswers;
    // 1 shows selectable answers, anything else shows the result view
    private int type;
    private Context mContext;
    /**
     * This flag is held by the adapter, not by each row. The first accepted tap sets it and
     * nothing here clears it, so every later tap on any row is ignored.
     */
    private boolean isCheck=false;

    private OnItemCheckBoxClick onItemCheckBoxClick;

    /**
     * Receives the adapter position of the row tapped in the selectable layout.
     */
    public interface OnItemCheckBoxClick{
        void onClick(int pos);
    }


    public VoiceMatchAdapter(List<VoiceMatchTopic.Answers> infos, int type, Context context) {
        mAnswers = infos;
        this.type = type;
        this.mContext = context;
    }

    /**
     * Supplies the callback that selectable rows call with their position on the first accepted
     * tap.
     */
    public VoiceMatchAdapter(List<VoiceMatchTopic.Answers> infos, int type, Context context, OnItemCheckBoxClick onItemCheckBoxClick) {
        this.onItemCheckBoxClick = onItemCheckBoxClick;
        mAnswers = infos;
        this.type = type;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the layout picked by the constructor's type: 1
        // gives VoiceMatchHolder and any other value gives VoiceMatchSuccessHolder.
        if (type == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_voice_answer, parent, false);
            return new VoiceMatchHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_voice_answer_after, parent, false);
            return new VoiceMatchSuccessHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VoiceMatchTopic.Answers answers = mAnswers.get(position);
        // The holder's class, fixed by type when the holder was created, decides which binding
        // branch runs.
        if (holder instanceof VoiceMatchHolder) {
            VoiceMatchHolder voiceMatchHolder = (VoiceMatchHolder) holder;
            voiceMatchHolder.tvSelector.setText(answers.getAnswer());
            // Restores the model's checked state so a recycled row doesn't keep a previous row's
            // tick.
            voiceMatchHolder.checkBox.setChecked(answers.isChecked());
            voiceMatchHolder.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {

                    Timber.d("=======onSingleClick%s", isCheck);

                    // Once any row has been chosen, further taps return here, which keeps the
                    // selection to a single answer.
                    if(isCheck)
                        return;

                    // The box is ticked on the view only; the answer's own checked state isn't
                    // changed here, so a rebind shows whatever the model holds.
                    voiceMatchHolder.checkBox.setChecked(true);
                    isCheck = true;
                    // position was captured when the row was bound, so it is the adapter position
                    // from that bind.
                    onItemCheckBoxClick.onClick(position);

                }
            });
        } else if (holder instanceof VoiceMatchSuccessHolder) {
            VoiceMatchSuccessHolder holder1=(VoiceMatchSuccessHolder) holder;
            // Types 1 and 2 label the answer with localized strings and type 3 with a fixed text.
            // Any other type leaves the label's visibility and text as the view already had them.
            if (answers.getType() == 1) {
                holder1.tvAnswerBack.setVisibility(View.VISIBLE);
                holder1.tvAnswerBack.setText(mContext.getString(R.string.we));
            } else if (answers.getType() == 2) {
                holder1.tvAnswerBack.setVisibility(View.VISIBLE);
                holder1.tvAnswerBack.setText(mContext.getString(R.string.me));
            } else if (answers.getType() == 3) {
                holder1.tvAnswerBack.setVisibility(View.VISIBLE);
                holder1.tvAnswerBack.setText("Ta");
            }

            // The int cast drops any fraction of the rate for the bar, while the label below
            // prints the full value followed by %.
            holder1.progressBar.setProgress((int) answers.getRate());
            holder1.tvAnswer.setText(mAnswers.get(position).getAnswer());
            holder1.tvPercentage.setText(answers.getRate() + "%");


        }
    }

    @Override
    public int getItemCount() {
        return mAnswers == null ? 0 : mAnswers.size();
    }

    /**
     * Holds the answer text and the checkbox of the selectable layout.
     */
    static class VoiceMatchHolder extends RecyclerView.ViewHolder {
        private TextView tvSelector;
        private CheckBox checkBox;
        public VoiceMatchHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBoxPattern);
            tvSelector = itemView.findViewById(R.id.tvSelector);
        }
    }

    /**
     * Holds the bar, answer text, percentage and optional label of the result layout.
     */
    static class VoiceMatchSuccessHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;
        private TextView tvAnswer,tvPercentage,tvAnswerBack;
        public VoiceMatchSuccessHolder(View itemView) {
            super(itemView);
            progressBar=itemView.findViewById(R.id.progressBar);
            tvAnswer=itemView.findViewById(R.id.tvAnswer);
            tvPercentage=itemView.findViewById(R.id.tvPercentage);
            tvAnswerBack=itemView.findViewById(R.id.tv_match_answer);
        }
    }
}
