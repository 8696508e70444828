package app.flower.adapter

import app.flower.binding.FlowerLocalImageItemBinding
import app.flower.binding.FlowerPictureListItemBinding
import app.flower.binding.FlowerRecordDetailItemBinding
import app.flower.binding.FlowerTabPictureItemBinding
import app.flower.binding.FlowerTabRecordItemBinding

// The names the adapters read for views their bindings hold under other names.
val FlowerTabRecordItemBinding.flContainer get() = root
val FlowerTabRecordItemBinding.tvCookTitle get() = cookTitle
val FlowerTabPictureItemBinding.tvCookTitle get() = cookTitle
val FlowerTabPictureItemBinding.rootAlias get() = root
val FlowerPictureListItemBinding.rootAlias get() = root
val FlowerRecordDetailItemBinding.rootAlias get() = root
val FlowerLocalImageItemBinding.itemLocalImage get() = localImage
